/*
 * Runnable that sets the prescription card's visibility from an action code, posted so that the
 * change happens on the UI thread. Action 0 hides the card, and every other code shows it.
 */
package app.prescription.ui;

import android.view.View;

import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.PrescriptionDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionVisibilityRunnable implements Runnable {
    /**
     * Action code chosen at construction: 0 hides the card and any other value shows it.
     */
    public final int action;
    public final PrescriptionDetailActivity activity;

    public PrescriptionVisibilityRunnable(PrescriptionDetailActivity prescriptionDetailActivity, int i) {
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
                // INVISIBLE hides the card but keeps its layout space, so the surrounding views
                // don't shift.
                activity.screen.cardView.setVisibility(View.INVISIBLE);
                return;
            }

            // Any code other than 0, such as the 1 used after a completed download, makes the card
            // VISIBLE.
            default: {
                PrescriptionDetailActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.screen.cardView.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
