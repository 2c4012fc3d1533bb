/*
 * Declares the view and model holder for the profile screen. It holds a wallet amount text with a
 * show-amount checkbox, a version label, a view-more card, biometric and language switches, and
 * one layout per profile action row. The subclass finds these views and fills the wallet texts
 * from the ProfileResponseDataNew passed to setProfile; the other views are only exposed as
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  public static final int ZERO;

  static {
    ZERO = 0;
  }

  public final MaterialTextView amountText;

  public final MaterialCheckBox showAmountCheckBox;

  public final MaterialTextView versionText;

  public final LinearLayout biometricLayout;

  public final LabeledSwitch biometricSwitch;

  public final LinearLayout changePasswordLayout;

  public final LinearLayout consentLayout;

  public final LinearLayout editProfileLayout;

  public final LinearLayout logOutLayout;

  public final LabeledSwitch languageSwitch;

  public final LinearLayout myArticleLayout;

  public final LinearLayout myLabsLayout;

  public final LinearLayout signatureLayout;

  public final LinearLayout termsLayout;

  public final MaterialCardView viewMoreCard;

  public final LinearLayout viewProfileLayout;

  /**
   * Set only through setProfile; the subclass reads its wallet when bindings run, and a null
   * profile leaves every wallet text null.
   */
  public ProfileResponseDataNew mProfile;

  /**
   * Arguments are positional, and ten of them are LinearLayout, so swapping two rows still
   * compiles but wires the wrong layout to a field.
   */
  public ActivityProfileBinding(Object _bindingComponent, View _root,
      MaterialCheckBox showAmountCheckBox, LinearLayout changePasswordLayout,
      LinearLayout biometricLayout, LinearLayout consentLayout, LinearLayout editProfileLayout,
      LinearLayout myArticleLayout, LinearLayout myLabsLayout, LinearLayout viewProfileLayout,
      LinearLayout logOutLayout, LabeledSwitch biometricSwitch, LabeledSwitch languageSwitch,
      LinearLayout termsLayout, MaterialTextView amountText, MaterialTextView versionText,
      MaterialCardView viewMoreCard, LinearLayout signatureLayout) {
    // The 0 means no observable model fields are tracked; the views update only when setProfile or
    // invalidateAll schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.showAmountCheckBox = showAmountCheckBox;
    this.changePasswordLayout = changePasswordLayout;
    this.biometricLayout = biometricLayout;
    this.consentLayout = consentLayout;
    this.editProfileLayout = editProfileLayout;
    this.myArticleLayout = myArticleLayout;
    this.myLabsLayout = myLabsLayout;
    this.viewProfileLayout = viewProfileLayout;
    this.logOutLayout = logOutLayout;
    this.biometricSwitch = biometricSwitch;
    this.languageSwitch = languageSwitch;
    this.termsLayout = termsLayout;
    this.amountText = amountText;
    this.versionText = versionText;
    this.viewMoreCard = viewMoreCard;
    this.signatureLayout = signatureLayout;
  }

  public abstract void setProfile(ProfileResponseDataNew profile);
}
