/*
 * Dialog click handler that validates the notes fragment and, if that passes, hands the chosen
 * outcome to the activity's norteZa. Each failure becomes user feedback instead of an error. A
 * blank-field or unsynced-form failure shows an OK dialog with a matching message, and any other
 * exception shows a toast.
 */
package consultation.listeners;

import android.content.DialogInterface;

import app.callbacks.DialogActionClickListener;
import app.common.BlankFieldException;
import app.common.LocalFormNotSyncedException;
import app.common.UtilsKt;
import app.notes.NotesFragment;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.OutcomeOption;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;

public final class OutcomeConfirmListener implements DialogInterface.OnClickListener {
    public final NotesFragment consultationNotes;
    public final PatientConsultationProfileActivity activity;
    public final OutcomeOption outcome;

    public OutcomeConfirmListener(OutcomeOption outcomeOption, PatientConsultationProfileActivity patientConsultationProfileActivity, NotesFragment notesFragment) {
        this.consultationNotes = notesFragment;
        this.activity = patientConsultationProfileActivity;
        this.outcome = outcomeOption;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PatientConsultationProfileActivity patientConsultationProfileActivity = this.activity;
        String message;
        String positiveText;
        DialogInterface.OnClickListener listener;
        try {
            // lets the catch clauses below compile for exceptions thrown from Kotlin code
            if (false) {
                throw (BlankFieldException) null;
            }
            if (false) {
                throw (LocalFormNotSyncedException) null;
            }
            // Validation must run first. Any exception it throws skips norteZa, so the
            // consultation stays open.
            this.consultationNotes.validateNotes();
            patientConsultationProfileActivity.norteZa(this.outcome);
            return;
        } catch (BlankFieldException blankFieldException) {
            // The message resource asks the user to fill in the required notes, and
            // DialogActionClickListener(2) handles the OK button.
            message = patientConsultationProfileActivity.getString(R.string.msg_fill_cc_and_diagnosis_notes);
            positiveText = patientConsultationProfileActivity.getString(R.string.ok);
            listener = new DialogActionClickListener(2);
        } catch (LocalFormNotSyncedException localFormNotSyncedException) {
            message = patientConsultationProfileActivity.getString(R.string.msg_save_notes_before_closing_consultation);
            positiveText = patientConsultationProfileActivity.getString(R.string.ok);
            // Kind 0 of DialogDismissListener makes no call on the dialog when its button is
            // pressed.
            listener = new DialogDismissListener(0);
        } catch (Exception exception) {
            // Any other exception from validateNotes or norteZa ends here with a toast and no
            // dialog, returning before showConfirmDialog.
            UtilsKt.showToast(patientConsultationProfileActivity, "Unknown error occurred.");
            return;
        }
        // Reached only from the first two catch clauses, each of which sets message, positiveText
        // and listener before falling through.
        UtilsKt.showConfirmDialog(patientConsultationProfileActivity, null, message, false, positiveText, listener, false, null, null, false, null, null, 4045);
    }
}
