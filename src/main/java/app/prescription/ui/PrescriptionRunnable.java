/*
 * Runnable that sets the prescription screen's progress bar visibility from an action code, posted
 * so that the change happens on the UI thread. Action 0 shows the bar, and every other code hides
 * it with GONE.
 */
package app.prescription.ui;

import android.view.View;

import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionRunnable implements Runnable {
    /**
     * Action code chosen at construction: 0 means show, any other value means hide.
     */
    public final int action;
    public final PrescriptionDetailActivity activity;

    public PrescriptionRunnable(PrescriptionDetailActivity prescriptionDetailActivity, int i) {
        this.action = i;
        this.activity = prescriptionDetailActivity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                PrescriptionDetailActivity activity = this.activity;
                int i = PrescriptionDetailActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // VISIBLE shows the spinner while work is in progress.
                activity.screen.progressBar.setVisibility(View.VISIBLE);
                return;
            }

            case 1: {
                PrescriptionDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // GONE both hides the bar and frees its layout space.
                activity.screen.progressBar.setVisibility(View.GONE);
                return;
            }

            // Any code other than 0 or 1, such as the 2 used on download error, hides the bar in
            // the same way as 1.
            default: {
                PrescriptionDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.screen.progressBar.setVisibility(View.GONE);
                return;
            }
        }
        
    }
}
