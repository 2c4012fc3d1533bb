/*
 * Applies the result of the patient phone-number lookup to the VeldaVan form. The progress
 * indicator shown before the lookup is dismissed first; errors and non-200 statuses only show a
 * toast with the message. On success the form is either filled from a known patient with name and
 * gender locked, or cleared and unlocked for a new one. In both cases the form is then revealed
 * and the main button relabeled, which switches SubmitOrderClickListener from lookup to submit on
 * its next click.
 */
package app.veldavan.listeners;

import kotlin.Unit;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.checkPatientPhoneNumberResponse.CheckPatientPhoneNumberResponse;
import com.ixrevio.doctorsapp.entities.checkPatientPhoneNumberResponse.PatientInfo;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.common.UtilsKt;

import binding.ScreenViews;

import app.network.Result;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PatientCheckResultHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    public final VeldaVanActivity activity;

    public PatientCheckResultHandler(VeldaVanActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Result result = (Result) value;
        final VeldaVanActivity veldaVanActivity = this.activity;
        // Dismissed before the result type is checked, so the indicator goes away on every
        // outcome, including one that is neither Error nor Success.
        UtilsKt.dismissActivityProgress(veldaVanActivity);
        if (result instanceof Result.Error) {
            // The error's message text is shown as it is, and no field changes.
            UtilsKt.showActivityToast(veldaVanActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            CheckPatientPhoneNumberResponse checkPatientPhoneNumberResponse = (CheckPatientPhoneNumberResponse) ((Result.Success) result).body;
            // A Success result can still carry a failing status in its body. Only 200 fills the
            // form; any other status shows the body's message and leaves the form as it was.
            if (checkPatientPhoneNumberResponse.getStatus() == 200) {
                final PatientInfo patientInfo = checkPatientPhoneNumberResponse.getPatientinfo();
                // A positive id marks a patient already on record; an id of zero or below is
                // handled as a new patient.
                if (patientInfo.getId() > 0) {
                    ScreenViews nameViews = veldaVanActivity.binding;
                    if (nameViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) nameViews.edtPatientName).setText(patientInfo.getName());
                    ScreenViews genderViews = veldaVanActivity.binding;
                    if (genderViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) genderViews.edtGender).setText(patientInfo.getGender() == 1 ? R.string.male : R.string.female);
                    veldaVanActivity.selectedIndex = Integer.valueOf(patientInfo.getGender());
                    ScreenViews addressViews = veldaVanActivity.binding;
                    if (addressViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    TextInputEditText textInputEditText = (TextInputEditText) addressViews.etAddress;
                    String address = patientInfo.getAddress();
                    // A null address is written as an empty string, which a later submit treats as
                    // blank and leaves out of the request.
                    if (address == null) {
                        address = "";
                    }
                    textInputEditText.setText(address);
                    ScreenViews nameInputViews = veldaVanActivity.binding;
                    if (nameInputViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) nameInputViews.edtPatientName).setEnabled(false);
                    ScreenViews componentViews = veldaVanActivity.binding;
                    if (componentViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputLayout) componentViews.tilPatientName).setEnabled(false);
                    ScreenViews genderInputViews = veldaVanActivity.binding;
                    if (genderInputViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) genderInputViews.edtGender).setEnabled(false);
                    ScreenViews layoutViews = veldaVanActivity.binding;
                    if (layoutViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputLayout) layoutViews.tilGender).setEnabled(false);
                } else {
                    // New patient: the fields a previous lookup may have filled are emptied and
                    // unlocked. selectedIndex is cleared, so no patient[sex] value is sent unless
                    // selectedIndex is set again.
                    ScreenViews nameViews = veldaVanActivity.binding;
                    if (nameViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) nameViews.edtPatientName).setText("");
                    ScreenViews genderViews = veldaVanActivity.binding;
                    if (genderViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) genderViews.edtGender).setText("");
                    veldaVanActivity.selectedIndex = null;
                    ScreenViews addressViews = veldaVanActivity.binding;
                    if (addressViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) addressViews.etAddress).setText("");
                    ScreenViews nameInputViews = veldaVanActivity.binding;
                    if (nameInputViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) nameInputViews.edtPatientName).setEnabled(true);
                    ScreenViews componentViews = veldaVanActivity.binding;
                    if (componentViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputLayout) componentViews.tilPatientName).setEnabled(true);
                    ScreenViews genderInputViews = veldaVanActivity.binding;
                    if (genderInputViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputEditText) genderInputViews.edtGender).setEnabled(true);
                    ScreenViews layoutViews = veldaVanActivity.binding;
                    if (layoutViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screen");
                        throw null;
                    }
                    ((TextInputLayout) layoutViews.tilGender).setEnabled(true);
                }
                ScreenViews formViews = veldaVanActivity.binding;
                if (formViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                // 0 is View.VISIBLE. SubmitOrderClickListener tests this same visibility to choose
                // between lookup and submit, so revealing the form is what makes the next click
                // submit the order.
                formViews.llForm.setVisibility(0);
                ScreenViews submitViews = veldaVanActivity.binding;
                if (submitViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((MaterialButton) submitViews.btnSubmit).setText(R.string.submit);
            } else {
                // Any status other than 200 shows the server's message and leaves the form hidden
                // or as it was.
                UtilsKt.showActivityToast(veldaVanActivity, checkPatientPhoneNumberResponse.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
