/*
 * Click handler that starts one of two activities, chosen by an option fixed at construction: 0
 * opens the consultation screen, and a given listener always opens the same screen.
 */
package app.inhouse;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.consultation.ConsultationActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles.IxrevioBundlesActivity;

public final class ConsultationBundlesClickListener implements View.OnClickListener {
    /**
     * Final and set once, so each button needs its own listener instance; the clicked View is not
     * consulted.
     */
    public final int option;
    public final InhouseDoctorOptionsActivity activity;

    public ConsultationBundlesClickListener(InhouseDoctorOptionsActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Any option other than 0 falls through to IxrevioBundlesActivity.
        switch (option) {
            case 0:
                // Launched from the stored activity, so the new screen sits on that activity's
                // back stack.
                activity.startActivity(
                        new Intent(activity, ConsultationActivity.class)
                );
                return;

            default:
                activity.startActivity(
                        new Intent(activity, IxrevioBundlesActivity.class)
                );
                return;
        }
    }
}
