/*
 * Carries the views of the edit-profile screen as one object so code can reach them by field. It
 * does no lookup itself: the constructor stores the 24 views exactly as given, and getRoot returns
 * the ScrollView at the top of the screen, satisfying ViewBinding. After rootView, fields and
 * parameters run in alphabetical order of name, and the constructor is purely positional. Nothing
 * checks for null, so a view the caller could not find stays null here.
 */
package app.binding;

import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.util.dobEditText.DobEditText;

/**
 * Holder for activity_edit_profile; EditProfileActivity looks up each view by id and passes them in this order.
 */
public final class EditProfileScreen implements ViewBinding {
  public final ScrollView rootView;

  public final MaterialButton btnSubmit;

  public final CountryCodePicker ccp;

  public final ConstraintLayout clExtraCert2;

  public final TextInputEditText edtAddress;

  public final DobEditText edtCareerStartDate;

  public final TextInputEditText edtCity;

  public final TextInputEditText edtCurrentAffiliatedHospitals;

  public final TextInputEditText edtEmail;

  public final TextInputEditText edtExperienceSummary;

  public final TextInputEditText edtExtraCert1;

  public final TextInputEditText edtExtraCert2;

  public final TextInputEditText edtId;

  public final TextInputEditText edtLicensingNumber;

  public final TextInputEditText edtName;

  public final TextInputEditText edtPhoneNumber;

  public final AppCompatImageButton ivBackArrow;

  public final AppCompatImageView ivUpdateProfile;

  public final AppCompatImageView ivUploadExtraCert1;

  public final AppCompatImageView ivUploadExtraCert2;

  public final TextInputLayout tilExtraCert1;

  public final TextInputLayout tilExtraCert2;

  public final MaterialTextView tvEditEmail;

  public final MaterialTextView tvEditPhoneNumber;

  /**
   * Eleven parameters are TextInputEditText, three AppCompatImageView, two TextInputLayout and two
   * MaterialTextView. Putting two of the same type in each other's places still compiles and only
   * shows up as input read from or written to the wrong field.
   */
  public EditProfileScreen(ScrollView rootView, MaterialButton btnSubmit, CountryCodePicker ccp, ConstraintLayout clExtraCert2, TextInputEditText edtAddress, DobEditText edtCareerStartDate, TextInputEditText edtCity, TextInputEditText edtCurrentAffiliatedHospitals, TextInputEditText edtEmail, TextInputEditText edtExperienceSummary, TextInputEditText edtExtraCert1, TextInputEditText edtExtraCert2, TextInputEditText edtId, TextInputEditText edtLicensingNumber, TextInputEditText edtName, TextInputEditText edtPhoneNumber, AppCompatImageButton ivBackArrow, AppCompatImageView ivUpdateProfile, AppCompatImageView ivUploadExtraCert1, AppCompatImageView ivUploadExtraCert2, TextInputLayout tilExtraCert1, TextInputLayout tilExtraCert2, MaterialTextView tvEditEmail, MaterialTextView tvEditPhoneNumber) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ccp = ccp;
    // Only the second certificate has its own container field; the first has an input, a layout
    // and an upload icon but no ConstraintLayout here.
    this.clExtraCert2 = clExtraCert2;
    this.edtAddress = edtAddress;
    this.edtCareerStartDate = edtCareerStartDate;
    this.edtCity = edtCity;
    this.edtCurrentAffiliatedHospitals = edtCurrentAffiliatedHospitals;
    this.edtEmail = edtEmail;
    this.edtExperienceSummary = edtExperienceSummary;
    this.edtExtraCert1 = edtExtraCert1;
    this.edtExtraCert2 = edtExtraCert2;
    this.edtId = edtId;
    this.edtLicensingNumber = edtLicensingNumber;
    this.edtName = edtName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.ivBackArrow = ivBackArrow;
    this.ivUpdateProfile = ivUpdateProfile;
    this.ivUploadExtraCert1 = ivUploadExtraCert1;
    this.ivUploadExtraCert2 = ivUploadExtraCert2;
    this.tilExtraCert1 = tilExtraCert1;
    this.tilExtraCert2 = tilExtraCert2;
    this.tvEditEmail = tvEditEmail;
    this.tvEditPhoneNumber = tvEditPhoneNumber;
  }

  /**
   * Returns the ScrollView type rather than View, so callers get the scroll container without a
   * cast.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
