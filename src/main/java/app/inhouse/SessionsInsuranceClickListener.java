/*
 * Click handler that starts one of two activities, picked by an option fixed at construction.
 */
package app.inhouse;

import android.content.Intent;
import android.view.View;

import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle.InsuranceBundlesActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

public final class SessionsInsuranceClickListener implements View.OnClickListener {
    /**
     * Final and set once, so each button needs its own listener; the clicked View is not
     * consulted.
     */
    public final int option;
    public final InhouseDoctorOptionsActivity activity;

    public SessionsInsuranceClickListener(InhouseDoctorOptionsActivity activity, int option) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Option 0 opens pending sessions; any other value, negatives included, opens the
        // insurance bundles screen.
        switch (option) {
            case 0:
                activity.startActivity(
                        new Intent(activity, PendingSessionsActivity.class)
                );
                return;

            default:
                activity.startActivity(
                        new Intent(activity, InsuranceBundlesActivity.class)
                );
                return;
        }
    }
}
