/*
 * Click handler that starts one of two activities, picked by a page value fixed at construction;
 * page 0 opens patient search.
 */
package app.inhouse;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch.PatientSearchActivity;

public final class PatientAndNormeLioClickListener implements View.OnClickListener {
    /**
     * Final and set once, so each button needs its own listener; the clicked View is not
     * consulted.
     */
    public final int page;
    public final InhouseDoctorOptionsActivity activity;

    public PatientAndNormeLioClickListener(InhouseDoctorOptionsActivity activity, int page) {
        this.page = page;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any page other than 0 falls through to AllNormeLioActivity.
        switch (page) {
            case 0:
                // Launched from the stored activity, so the new screen sits on that activity's
                // back stack.
                activity.startActivity(
                        new Intent(activity, PatientSearchActivity.class)
                );
                return;

            default:
                activity.startActivity(
                        new Intent(activity, AllNormeLioActivity.class)
                );
                return;
        }
    }
}
