/*
 * Robolectric tests of the pending sessions screen behind its dashboard card, each with a fresh
 * local backend that can hold and release a named request. The first test checks the rows, their
 * genders and the hidden empty view. It narrows the list by a search and dials from a row. It then
 * drives the feedback sheet from a refused empty submit to a stored one that closes the sheet. The
 * second test holds the first page's request, types the search meanwhile, and only then lets the
 * request answer, checking that the list still ends up filtered.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;

import feedback.FeedbackBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.InhouseSteps;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class PendingSessionsTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J86: the pending sessions listed (with their genders, without the empty message) and searched on the server; the phone button dials the patient; an empty feedback refused, a written one stored. */
    @Test
    public void searchAndLeaveFeedback() {
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        PendingSessionsActivity sessions = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_sessions), PendingSessionsActivity.class);
        until("two sessions listed", () -> sessions.adapter.getItemCount() == 2);
        // inc is the empty-state view; once rows exist it must be hidden while rv is shown.
        until("the rows shown without the empty message", () -> !sessions.findViewById(R.id.inc).isShown() && sessions.findViewById(R.id.rv).isShown());
        // Genders are compared with the app's male and female strings, so the rows show those
        // strings rather than the raw server values.
        assertEquals(sessions.getString(R.string.male), ((android.widget.TextView) InhouseSteps.row(sessions.findViewById(R.id.rv), 0).findViewById(R.id.gender)).getText().toString());
        assertEquals(sessions.getString(R.string.female), ((android.widget.TextView) InhouseSteps.row(sessions.findViewById(R.id.rv), 1).findViewById(R.id.gender)).getText().toString());
        sessions.<android.widget.TextView>findViewById(R.id.etSearch).setText("Maria");
        until("the search answered", () -> sessions.adapter.getItemCount() == 1 && !sessions.isLoading);
        assertEquals("Maria Lopez", sessions.sessions.get(0).getPatientName());
        InhouseSteps.row(sessions.findViewById(R.id.rv), 0).findViewById(R.id.follow_up_call).performClick();
        // The phone button starts an intent whose data is a tel: URI for the found patient's
        // number.
        assertEquals("tel:+15550202", testing.AppTesting.nextStarted(sessions).getDataString());

        InhouseSteps.row(sessions.findViewById(R.id.rv), 0).findViewById(R.id.iv_feedback).performClick();
        FeedbackBottomSheet[] sheet = new FeedbackBottomSheet[1];
        // The tag starts with the session's id S-502; the array carries the found sheet out of the
        // lambda.
        until("the feedback sheet shown", () -> (sheet[0] = (FeedbackBottomSheet) sessions.getSupportFragmentManager().findFragmentByTag("S-502_pending_session")) != null && sheet[0].screen != null);
        sheet[0].screen.btnSubmit.performClick();
        until("the empty feedback refused", () -> sessions.getString(R.string.please_enter_feedback).equals(ShadowToast.getTextOfLatestToast()));

        sheet[0].screen.etFeedback.setText("Patient asked to be called back tomorrow.");
        sheet[0].screen.btnSubmit.performClick();
        until("the feedback stored", () -> "Patient asked to be called back tomorrow.".equals(
                InhouseSteps.store.find("pending_sessions", "consultation_id", "502").get("feedback").getAsString()));
        // After the feedback is stored the sheet must dismiss itself, so its tag no longer
        // resolves.
        until("the sheet closed", () -> sessions.getSupportFragmentManager().findFragmentByTag("S-502_pending_session") == null);
    }

    /** J86: a name typed while the first page is still loading filters the list once that page is in. */
    @Test
    public void searchTypedWhileTheFirstPageLoadsFiltersTheList() throws Exception {
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        // Holding this request keeps the first page unanswered while the screen opens and the
        // search is typed.
        server.hold("POST doctor/pending-consultations");
        PendingSessionsActivity sessions = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_sessions), PendingSessionsActivity.class);
        sessions.<android.widget.TextView>findViewById(R.id.etSearch).setText("Maria");
        // The request is released after the text is set, so the first page arrives while a search
        // is already pending; the list must still end with the single match, not the full page.
        server.release("POST doctor/pending-consultations");
        until("the search answered", () -> !sessions.isLoading && sessions.adapter.getItemCount() == 1);
        assertEquals("Maria Lopez", sessions.sessions.get(0).getPatientName());
    }
}
