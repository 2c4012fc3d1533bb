/*
 * Closes the app process or the clicked dialog, depending on a number fixed at construction. The
 * class keeps no other state and ignores which button was pressed. BiometricStatusHandler passes
 * variant 0 for the cancel button of its failure dialog.
 */
package app.callbacks;

import android.content.DialogInterface;

import app.labs.LabListFragment;
import app.prescription.ui.PrescriptionListFragment;

import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.PatientConsultationProfileActivity;
import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewPrescriptionActivity;

/**
 * Dialog button click listener whose behaviour is chosen by a variant number:
 * 0 kills the app process, 6 dismisses the dialog, the others do nothing.
 */
public final class DialogActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed for the listener's lifetime; values with no case, such as 4, fall into default.
     */
    public final int variant;

    public DialogActionClickListener(final int variant) {
        this.variant = variant;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // The button index n is never read, so the listener behaves the same on any button it is
        // attached to.
        final int variant = this.variant;
        switch (variant) {
            default: {
                return;
            }
            case 0: {
                // Killing the process with its own pid ends every activity and all pending work of
                // the app at once.
                android.os.Process.killProcess(android.os.Process.myPid());
                return;
            }
            case 1: {
                final int initialIndex = CreateArticleActivity.INITIAL_INDEX;
                return;
            }
            case 2: {
                final int defaultValue = PatientConsultationProfileActivity.DEFAULT_VALUE;
                return;
            }
            case 3: {
                final int defaultValue2 = LabListFragment.DEFAULT_VALUE;
                return;
            }
            case 5: {
                final int defaultValue3 = PrescriptionListFragment.DEFAULT_VALUE;
                return;
            }
            case 6: {
                final int noValue = AddNewPrescriptionActivity.NO_VALUE;
                // Only this variant dismisses explicitly; variants 1, 2, 3 and 5 leave the dialog
                // to whatever the button does by default.
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
