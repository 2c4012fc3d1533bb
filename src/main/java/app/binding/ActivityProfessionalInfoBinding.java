/*
 * Holds direct references to the views of the professional-info form: text inputs, a laboratory
 * dropdown, two specialty checkboxes, upload images, three lists and the submit and back buttons.
 * inflate creates the layout without a parent and looks up each required view by id in a fixed
 * order. It builds the binding only when every lookup succeeds; otherwise it throws an exception
 * that names the first missing id. No model or state is kept beyond these final view references,
 * which callers read directly.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.util.dobEditText.DobEditText;

public final class ActivityProfessionalInfoBinding {
  /**
   * The inflated layout's root, also returned by getRoot, which callers attach or set as content.
   */
  public final LinearLayoutCompat rootView;

  public final AppCompatImageButton backButton;

  public final TextInputEditText cmcNumberInput;

  public final DobEditText carrierStartDateInput;

  public final TextInputEditText addressInput;

  public final MaterialAutoCompleteTextView laboratoryInput;

  public final RecyclerView hospitalInputList;

  public final TextInputEditText educationCertInput;

  public final AppCompatImageView educationCertUploadImage;

  public final RecyclerView extraDocsList;

  public final MaterialCheckBox generalistCheckBox;

  public final AppCompatImageView privatePracticeUploadImage;

  public final MaterialButton submitButton;

  public final MaterialCheckBox specialistCheckBox;

  public final LinearLayoutCompat specialitiesLayout;

  public final RecyclerView specialtiesList;

  /**
   * Arguments are positional, and several share a type: three TextInputEditText, two image views,
   * three RecyclerViews and two checkboxes. Swapping two arguments of the same type still compiles
   * but wires the wrong view to a field.
   */
  public ActivityProfessionalInfoBinding(LinearLayoutCompat rootView,
      MaterialButton submitButton, MaterialCheckBox generalistCheckBox,
      MaterialCheckBox specialistCheckBox, MaterialAutoCompleteTextView laboratoryInput,
      TextInputEditText addressInput, DobEditText carrierStartDateInput,
      TextInputEditText cmcNumberInput, TextInputEditText educationCertInput,
      AppCompatImageButton backButton, AppCompatImageView privatePracticeUploadImage,
      AppCompatImageView educationCertUploadImage, LinearLayoutCompat specialitiesLayout,
      RecyclerView extraDocsList, RecyclerView hospitalInputList, RecyclerView specialtiesList) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.generalistCheckBox = generalistCheckBox;
    this.specialistCheckBox = specialistCheckBox;
    this.laboratoryInput = laboratoryInput;
    this.addressInput = addressInput;
    this.carrierStartDateInput = carrierStartDateInput;
    this.cmcNumberInput = cmcNumberInput;
    this.educationCertInput = educationCertInput;
    this.backButton = backButton;
    this.privatePracticeUploadImage = privatePracticeUploadImage;
    this.educationCertUploadImage = educationCertUploadImage;
    this.specialitiesLayout = specialitiesLayout;
    this.extraDocsList = extraDocsList;
    this.hospitalInputList = hospitalInputList;
    this.specialtiesList = specialtiesList;
  }

  public final LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ActivityProfessionalInfoBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against a container and the
    // view is left detached.
    View rootView = inflater.inflate(R.layout.activity_professional_info, null, false);
    // Holds the id of the lookup in progress; when a lookup returns null the break leaves it set
    // to that id, which the error path turns into a name.
    int id;
    // Labeled block: any failed lookup breaks to the shared error path below, skipping the return,
    // so a partly filled binding is never created.
    missingId: {
      id = R.id.btn_submit;
      // findChildViewById searches below the root, not the root itself; the cast is checked at run
      // time, so a view with this id but another class throws ClassCastException rather than the
      // missing-view error.
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btn_submit);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cb_generalist;
      MaterialCheckBox generalistCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_generalist);
      if (generalistCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_specialist;
      MaterialCheckBox specialistCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_specialist);
      if (specialistCheckBox == null) {
        break missingId;
      }

      id = R.id.edt_laboratory;
      MaterialAutoCompleteTextView laboratoryInput = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.edt_laboratory);
      if (laboratoryInput == null) {
        break missingId;
      }

      id = R.id.etAddress;
      TextInputEditText addressInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etAddress);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.etCarrierStartDate;
      DobEditText carrierStartDateInput = (DobEditText) ViewBindings.findChildViewById(rootView, R.id.etCarrierStartDate);
      if (carrierStartDateInput == null) {
        break missingId;
      }

      id = R.id.etCmcNumber;
      TextInputEditText cmcNumberInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etCmcNumber);
      if (cmcNumberInput == null) {
        break missingId;
      }

      id = R.id.etEducationCert;
      TextInputEditText educationCertInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.etEducationCert);
      if (educationCertInput == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      AppCompatImageButton backButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.ivBackArrow);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_upload_aut_for_private_practice;
      AppCompatImageView privatePracticeUploadImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_upload_aut_for_private_practice);
      if (privatePracticeUploadImage == null) {
        break missingId;
      }

      id = R.id.iv_upload_edu_cert;
      AppCompatImageView educationCertUploadImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_upload_edu_cert);
      if (educationCertUploadImage == null) {
        break missingId;
      }

      id = R.id.ll_specialities;
      LinearLayoutCompat specialitiesLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ll_specialities);
      if (specialitiesLayout == null) {
        break missingId;
      }

      id = R.id.rv_extra_docs;
      RecyclerView extraDocsList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_extra_docs);
      if (extraDocsList == null) {
        break missingId;
      }

      id = R.id.rv_hospital_input;
      RecyclerView hospitalInputList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_hospital_input);
      if (hospitalInputList == null) {
        break missingId;
      }

      id = R.id.rv_specialties;
      RecyclerView specialtiesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_specialties);
      if (specialtiesList == null) {
        break missingId;
      }

      // The two text input layouts must also be present; a missing one fails inflation like any
      // other view.
      id = R.id.til_edu_cert;
      TextInputLayout tilEduCert = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_edu_cert);
      if (tilEduCert == null) {
        break missingId;
      }

      id = R.id.til_select_country;
      TextInputLayout tilSelectCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_select_country);
      if (tilSelectCountry == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast requires the layout's top
      // view to be a LinearLayoutCompat and throws ClassCastException otherwise.
      return new ActivityProfessionalInfoBinding((LinearLayoutCompat) rootView, submitButton,
          generalistCheckBox, specialistCheckBox, laboratoryInput, addressInput,
          carrierStartDateInput, cmcNumberInput, educationCertInput, backButton,
          privatePracticeUploadImage, educationCertUploadImage, specialitiesLayout, extraDocsList,
          hospitalInputList, specialtiesList);
    }
    // getResourceName gives the full name, such as <package>:id/btn_submit, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The lookup order decides which id is reported when several are missing: with both btn_submit
    // and cb_generalist absent, the message names btn_submit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
