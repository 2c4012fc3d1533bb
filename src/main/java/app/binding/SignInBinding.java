/*
 * Holds the sign-in screen's views: the credential fields, sign-in and sign-up buttons, social
 * login rows and logos, language switch, remember-me box and version label. The constructor only
 * stores its fifteen arguments. countryPicker is not an argument; it is a second name for ccp, so
 * there are sixteen fields.
 */
package app.binding;

import android.view.View;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for activity_sign_in; the screen looks up each view by id and passes them in this order.
 */
public final class SignInBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final MaterialButton btnSignUp;

  public final MaterialButton btnWtLogin;

  /**
   * ccp and countryPicker hold the same picker object, so a change made through either name shows
   * through the other.
   */
  public final CountryCodePicker ccp;

  public final TextInputEditText edtEmailOrMobile;

  public final TextInputEditText edtPassword;

  public final LinearLayout facebookLogin;

  public final AppCompatImageView fbLogo;

  /**
   * In the constructor, its argument sits between fbLogo and googleLogin rather than beside the
   * other buttons, and positional callers must use that slot.
   */
  public final MaterialButton btnForgotPassword;

  public final LinearLayout googleLogin;

  public final AppCompatImageView googleLogo;

  public final LabeledSwitch lsLanguage;

  public final MaterialCheckBox rememberMe;

  public final TextInputLayout tilEmail;

  public final MaterialTextView tvVersion;

  /**
   * Has no parameter of its own; the constructor fills it from ccp.
   */
  public final CountryCodePicker countryPicker;

  /**
   * btnSignUp, btnWtLogin and btnForgotPassword are all MaterialButton, and the two edit texts
   * share a type. Swapping any of them compiles but wires the wrong view, so keep the argument
   * order exactly as listed.
   */
  public SignInBinding(CoordinatorLayout rootView, MaterialButton btnSignUp, MaterialButton btnWtLogin, CountryCodePicker ccp, TextInputEditText edtEmailOrMobile, TextInputEditText edtPassword, LinearLayout facebookLogin, AppCompatImageView fbLogo, MaterialButton btnForgotPassword, LinearLayout googleLogin, AppCompatImageView googleLogo, LabeledSwitch lsLanguage, MaterialCheckBox rememberMe, TextInputLayout tilEmail, MaterialTextView tvVersion) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.btnWtLogin = btnWtLogin;
    this.ccp = ccp;
    this.edtEmailOrMobile = edtEmailOrMobile;
    this.edtPassword = edtPassword;
    this.facebookLogin = facebookLogin;
    this.fbLogo = fbLogo;
    this.btnForgotPassword = btnForgotPassword;
    this.googleLogin = googleLogin;
    this.googleLogo = googleLogo;
    this.lsLanguage = lsLanguage;
    this.rememberMe = rememberMe;
    this.tilEmail = tilEmail;
    this.tvVersion = tvVersion;
    // Aliases the picker already stored in ccp, so the two fields can never refer to different
    // pickers.
    this.countryPicker = ccp;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
