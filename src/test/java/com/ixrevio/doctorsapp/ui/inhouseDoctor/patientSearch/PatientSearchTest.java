/*
 * Robolectric test of the patient search screen reached from its dashboard card, run against a
 * fresh local backend. It waits for the full list of three and types a name. It then waits for one
 * result with loading finished. Finally it taps that row's icon to open the call dialog and reads
 * the extras of the intent started by the dialog's first option.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.patientSearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import app.callpatient.CallPatientDialog;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testing.InhouseSteps;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class PatientSearchTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J91: the patients searched on the server; the found patient's call icon, then the audio choice, opens the call to that patient. */
    @Test
    public void searchAPatientAndCallHim() {
        // Grants the microphone permission to the application before the call is placed from the
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        PatientSearchActivity search = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_search_patient), PatientSearchActivity.class);
        until("three patients listed", () -> search.adapter.getItemCount() == 3);
        search.<TextView>findViewById(R.id.etSearch).setText("Okoro");
        until("the search answered", () -> search.adapter.getItemCount() == 1 && !search.isLoading);

        // holder returns the view holder at position 0, so the icon in its binding can be tapped;
        // here verifiedIcon is the view that opens the call dialog.
        PatientSearchAdapter.PatientViewHolder row = InhouseSteps.holder(search.findViewById(R.id.rv), 0);
        row.binding.verifiedIcon.performClick();
        CallPatientDialog<?> dialog = (CallPatientDialog<?>) ShadowDialog.getLatestDialog();
        dialog.dialog.llFirst.performClick();
        Intent call = nextStarted(search);
        assertEquals("Sam Okoro", call.getStringExtra("name"));
        // The patient id travels as a string extra, "103" for the one matched patient.
        assertEquals("103", call.getStringExtra("patientId"));
    }
}
