/*
 * A single click listener class serves two buttons of the patient detail screen, told apart by the
 * action id fixed at construction. Id 0 opens a LaboratorySearchSheet bound to the activity's
 * laboratory view model and its current isSubmitting flag. That sheet gets a LabSelectionCallback,
 * which writes the chosen laboratory back into the activity. Every other id starts
 * AddNewInvestigationItemActivity through the activity's result launcher.
 */
package xg;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationItemActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import kotlin.jvm.internal.Intrinsics;

import app.laboratory.search.LaboratorySearchSheet;
import app.laboratory.search.LaboratorySearchViewModel;

public final class DetailSeldaRioClickListener implements View.OnClickListener {
    public final int actionId;
    public final DetailSeldaRioActivity activity;

    public DetailSeldaRioClickListener(DetailSeldaRioActivity detailSeldaRioActivity, int i) {
        this.actionId = i;
        this.activity = detailSeldaRioActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        DetailSeldaRioActivity detailSeldaRioActivity = this.activity;
        // 0 opens the laboratory picker, any other id opens the new investigation screen
        switch (i) {
            case 0:
                int companion = DetailSeldaRioActivity.COMPANION;
                Intrinsics.checkNotNullParameter(detailSeldaRioActivity, "this$0");
                // isSubmitting is read at click time, so the sheet opens with whatever value the
                // last selection stored in the activity.
                new LaboratorySearchSheet(detailSeldaRioActivity, (LaboratorySearchViewModel) detailSeldaRioActivity.labViewModel.getValue(), detailSeldaRioActivity.isSubmitting, new LabSelectionCallback(detailSeldaRioActivity)).show();
                return;
            default:
                int companion2 = DetailSeldaRioActivity.COMPANION;
                Intrinsics.checkNotNullParameter(detailSeldaRioActivity, "this$0");
                ActivityResultLauncher<Intent> activityResultLauncher = detailSeldaRioActivity.labPickerLauncher;
                // If no launcher is registered, the click is ignored instead of starting the
                // screen with no way to receive its result.
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new Intent(detailSeldaRioActivity, AddNewInvestigationItemActivity.class));
                    return;
                }
                return;
        }
    }
}
