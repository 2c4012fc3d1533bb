/*
 * Holds the forgot-password screen's views: email and mobile inputs with their text layouts, a
 * country code picker, a PIN entry, a resend text, a verification-type text, the toolbar and the
 * submit button. The constructor stores twelve views and copies two of them into second fields
 * under other names, so fourteen fields refer to twelve views.
 */
package app.binding;

import android.view.View;

import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import androidx.viewbinding.ViewBinding;

/**
 * Holder for activity_forgot_password; the screen looks up each view by id and passes them in this order.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final MaterialButton btnSubmit;

  public final CountryCodePicker ccp;

  public final TextInputEditText edtMobile;

  public final TextInputEditText etEmail;

  public final LinearLayout llMobileInput;

  public final MaterialToolbar toolbar;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilMobile;

  public final MaterialTextView tvChangeVerificationType;

  public final AppCompatTextView tvResendOtp;

  public final PinEntryEditText txtPinEntry;

  /**
   * This is the same object as ccp, copied in the constructor. Both names are final, so they can
   * never point at different pickers.
   */
  public final CountryCodePicker countryCodePicker;

  /**
   * This is the same object as txtPinEntry, so input read through either name comes from one
   * field.
   */
  public final PinEntryEditText pinEntry;

  /**
   * The argument order matters. edtMobile and etEmail share a type, and so do tilEmail and
   * tilMobile, so swapping either pair compiles but wires the wrong input.
   */
  public ActivityForgotPasswordBinding(CoordinatorLayout rootView, MaterialButton btnSubmit, CountryCodePicker ccp, TextInputEditText edtMobile, TextInputEditText etEmail, LinearLayout llMobileInput, MaterialToolbar toolbar, TextInputLayout tilEmail, TextInputLayout tilMobile, MaterialTextView tvChangeVerificationType, AppCompatTextView tvResendOtp, PinEntryEditText txtPinEntry) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    this.edtMobile = edtMobile;
    this.etEmail = etEmail;
    this.llMobileInput = llMobileInput;
    this.toolbar = toolbar;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tvChangeVerificationType = tvChangeVerificationType;
    this.tvResendOtp = tvResendOtp;
    this.txtPinEntry = txtPinEntry;
    this.countryCodePicker = ccp;
    this.pinEntry = txtPinEntry;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
