/*
 * Robolectric tests that drive the consultation screen against a local backend whose tables are
 * seeded through InhouseSteps.store. Each test gets a fresh server in start and stops it in stop,
 * adds rows with record, opens the dashboard and taps its consultation card to reach
 * ConsultationActivity. They poll with until because the tabs fill their lists asynchronously. One
 * test checks that a single search text narrows both the first tab and the claims tab at pager
 * index 2. The other checks that the rows are drawn and that a row's call dialog starts a
 * follow-up call.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.callpatient.CallPatientDialog;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;

import java.time.Duration;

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
public class ConsultationTabsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Builds one row for the named table and appends it to the shared store. A consultations row
     * gets patient_id and status open, and a row of any other table gets patient_db_id and status
     * pending. For example, record("insurance_claims", 21, 101, "type", ...) yields id 21,
     * patient_db_id 101, doctor_id 3 and status pending. doctor_id and created_at are the same on
     * every row.
     */
    private static void record(String table, int id, int patient, String field, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty(table.equals("consultations") ? "patient_id" : "patient_db_id", patient);
        o.addProperty(field, value);
        o.addProperty("doctor_id", 3);
        o.addProperty("status", table.equals("consultations") ? "open" : "pending");
        o.addProperty("created_at", "2024-05-10 10:00:00");
        InhouseSteps.store.table(table).add(o);
    }

    /** J85: the internal open consultations listed; one search narrows that tab and, once shown, the claimed consultations tab. */
    @Test
    public void oneSearchFeedsTheTabs() {
        // Two open consultations and two claims are seeded, and each claim shares its patient with
        // one consultation, so one search can match records in both tabs.
        record("consultations", 11, 101, "complaint", "Fever");
        record("consultations", 12, 102, "complaint", "Back pain");
        record("insurance_claims", 21, 101, "type", "consultation-insurance-claim");
        record("insurance_claims", 22, 102, "type", "consultation-insurance-claim");
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        ConsultationActivity tabs = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_consultation), ConsultationActivity.class);
        until("two open consultations listed", () -> tabs.firstFragment.consultations.size() == 2);

        tabs.<TextView>findViewById(R.id.etSearch).setText("Maria");
        // Runs the work the text change posted on the main looper with a delay of up to one
        // second, so the search is sent before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until("the first tab searched", () -> tabs.firstFragment.consultations.size() == 1 && !tabs.firstFragment.loading);
        // Jumps straight to pager index 2 without animation; the search text set earlier must
        // still apply when that tab is first shown.
        tabs.<ViewPager2>findViewById(R.id.consultation_vp).setCurrentItem(2, false);
        until("the claims tab searched", () -> tabs.consultationsFragment.adapter.getItemCount() == 1 && !tabs.consultationsFragment.isLoading);
        // Of the two seeded claims only 22, the one for patient 102, should remain after the
        // search.
        assertEquals(22, tabs.consultationsFragment.claimItems.get(0).getId());
    }

    /** J85: the Open tab draws its rows, and a row calls its patient as a follow-up of that open consultation. */
    @Test
    public void theOpenTabShowsItsRowsAndARowCallsItsPatient() {
        // Grants the microphone permission to the test application before a call is placed from
        // the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        record("consultations", 11, 101, "complaint", "Fever");
        record("consultations", 12, 102, "complaint", "Back pain");
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        ConsultationActivity tabs = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_consultation), ConsultationActivity.class);
        until("two open consultations listed", () -> tabs.firstFragment.adapter.getItemCount() == 2);
        RecyclerView rv = tabs.firstFragment.binding.recyclerView;
        // Fetches row 0 from the list first, so the child count below is read after the rows are
        // bound.
        InhouseSteps.row(rv, 0);
        assertEquals(2, rv.getChildCount());

        // Taps the second row; the latest dialog must then be a CallPatientDialog that is showing.
        rv.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CallPatientDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((CallPatientDialog<?>) ShadowDialog.getLatestDialog()).dialog.llFirst.performClick();
        // The intent started by the dialog's first option carries the follow-up extras checked
        // below.
        Intent call = AppTesting.nextStarted(tabs);
        // The flag is the string "1", not a boolean, and the type names the open consultation list
        // as the call's source.
        assertEquals("1", call.getStringExtra("isFollowUpCall"));
        assertEquals("open_consultation_list", call.getStringExtra("followUpCallType"));
    }
}
