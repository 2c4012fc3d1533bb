/*
 * Hides one view on the add-medicine screen when run, so it can be posted to a view or handler.
 * Mode 0 hides the included layout's container, and any other value hides the progress bar.
 */
package app.prescription;

import android.view.View;
import android.widget.LinearLayout;

import com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.AddNewMedicineActivity;

public final class MedicineScreenRunnable implements Runnable {
    public final AddNewMedicineActivity activity;
    public final int mode;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.screen.includeLayout.container.setVisibility(View.GONE);
                break;
            default:
                this.activity.screen.progressBar.setVisibility(View.GONE);
                break;
        }
    }

    public MedicineScreenRunnable(AddNewMedicineActivity addNewMedicineActivity, int i) {
        this.mode = i;
        this.activity = addNewMedicineActivity;
    }
}
