/*
 * Tests two refusals against a backend started through InhouseSteps. An account that is not
 * in-house opening the dashboard must see the server's refusal as a toast, with nobody shown on
 * call and on_call left empty. A pending-session feedback that is too short must be refused with a
 * toast, and the stored feedback must stay empty.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import app.binding.DashboardBindingImpl;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.pendingSessions.PendingSessionsActivity;

import feedback.FeedbackBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.InhouseSteps;
import testing.AppTesting;

/** The rules the in-house jobs rest on: the server serves in-house doctors only; a feedback must be long enough. */
@RunWith(RobolectricTestRunner.class)
public class InhouseRulesTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void aDoctorNotInHouseIsRefusedTheDashboard() {
        // Passing the regular doctor account signs in someone the server does not treat as
        // in-house, unlike the no-argument dashboard() used in the next test.
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard("doctor@example.com");
        DashboardBindingImpl screen = (DashboardBindingImpl) dashboard.binding;
        // The toast shows the server's refusal text, compared with a literal rather than a string
        // resource.
        until("the refusal shown", () -> "Only in-house doctors can do this.".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was loaded into the on-call name, so it stays empty.
        assertEquals("", screen.tvOnCallName.getText().toString());
        assertEquals(0, InhouseSteps.store.table("on_call").size());
    }

    @Test
    public void aFeedbackOfTenCharactersOrLessIsRefused() {
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        PendingSessionsActivity sessions = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_sessions), PendingSessionsActivity.class);
        until("two sessions listed", () -> sessions.adapter.getItemCount() == 2);
        InhouseSteps.row(sessions.findViewById(R.id.rv), 0).findViewById(R.id.iv_feedback).performClick();
        // A one-element array lets the lambda store the fragment it finds, since a lambda can only
        // capture effectively final locals.
        FeedbackBottomSheet[] sheet = new FeedbackBottomSheet[1];
        // The sheet's tag is the session id followed by _pending_session; screen is checked too,
        // because its views are used right after.
        until("the feedback sheet shown", () -> (sheet[0] = (FeedbackBottomSheet) sessions.getSupportFragmentManager().findFragmentByTag("S-501_pending_session")) != null && sheet[0].screen != null);
        // The text is 12 characters with its spaces but 9 once trimmed, so it is refused only if
        // length is measured after trimming.
        sheet[0].screen.etFeedback.setText("  Too short ");
        sheet[0].screen.btnSubmit.performClick();
        until("the length refused", () -> sessions.getString(R.string.msg_pending_session_feedback_length_validation).equals(ShadowToast.getTextOfLatestToast()));
        // Pending session 1's feedback must still be empty in the store, showing the refused text
        // was never saved.
        assertEquals("", InhouseSteps.store.byId("pending_sessions", 1).get("feedback").getAsString());
    }
}
