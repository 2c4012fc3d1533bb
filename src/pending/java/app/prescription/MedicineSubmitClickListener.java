/*
 * Handles two buttons on the add-medicine screen, chosen by mode: mode 0 calls
 * showDrugList(false), and any other mode validates the form and returns the entered medicine to
 * the caller. Validation stops at the first required field that is blank after trimming and shows
 * that field's message as a toast. On success, a SubmitMedicineCustomModel goes back under the
 * extra "medicineData" with result code 123, and the activity finishes.
 */
package app.prescription;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model.SubmitMedicineCustomModel;

import app.common.UtilsKt;

import kotlin.text.StringsKt;

public final class MedicineSubmitClickListener implements View.OnClickListener {
    public final AddNewMedicineActivity activity;
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.activity.showDrugList(false);
                break;
            default: {
                // Validates the fields in order and returns the filled-in medicine as the activity result.
                AddNewMedicineActivity activity = this.activity;
                int messageId;
                // Fields are checked in the order drug, form, dosage, quantity, duration, so only
                // the first missing one is reported. Additional details are optional.
                if (trimmedTextOf(activity.screen.etDrug.getText()).length() == 0) {
                    messageId = R.string.please_enter_drug;
                } else if (trimmedTextOf(activity.screen.etForm.getText()).length() == 0) {
                    messageId = R.string.please_enter_form;
                } else if (trimmedTextOf(activity.screen.etDosage.getText()).length() == 0) {
                    messageId = R.string.please_enter_dosage;
                } else if (trimmedTextOf(activity.screen.etQuantity.getText()).length() == 0) {
                    messageId = R.string.please_enter_qty;
                } else if (trimmedTextOf(activity.screen.etDuration.getText()).length() == 0) {
                    messageId = R.string.please_enter_duration;
                } else {
                    SubmitMedicineCustomModel model = new SubmitMedicineCustomModel();
                    // Stored values are not trimmed, so spaces around text that passed the trimmed
                    // check stay in.
                    model.setDrug(textOf(activity.screen.etDrug.getText()));
                    // Dosage and form are sent as the selected ids kept on the activity, not as
                    // the typed text; the form's text goes separately as formName.
                    model.setDosage(activity.selectedDosageId);
                    model.setForm(activity.selectedFormId);
                    model.setFormName(textOf(activity.screen.etForm.getText()));
                    model.setQuantity(textOf(activity.screen.etQuantity.getText()));
                    model.setDuration(textOf(activity.screen.etDuration.getText()));
                    model.setAdditionalDetails(textOf(activity.screen.etAdditionalDetails.getText()));
                    Intent intent = new Intent();
                    intent.putExtra("medicineData", model);
                    // The caller has to check for result code 123, not RESULT_OK, and read the
                    // "medicineData" extra.
                    activity.setResult(123, intent);
                    activity.finish();
                    // Returning here means the toast below runs only when a check fails.
                    return;
                }
                String message = activity.getString(messageId);
                UtilsKt.showToast(activity, message);
                break;
            }
        }
    }

    private static String textOf(Editable text) {
        String value;
        // A null Editable gives an empty string, not "null".
        if (text == null || (value = text.toString()) == null) {
            return "";
        }
        return value;
    }

    private static String trimmedTextOf(Editable text) {
        String value;
        if (text == null || (value = text.toString()) == null) {
            return "";
        }
        String trimmed = StringsKt.trim(value).toString();
        return trimmed == null ? "" : trimmed;
    }

    public MedicineSubmitClickListener(AddNewMedicineActivity addNewMedicineActivity, int i) {
        this.mode = i;
        this.activity = addNewMedicineActivity;
    }
}
