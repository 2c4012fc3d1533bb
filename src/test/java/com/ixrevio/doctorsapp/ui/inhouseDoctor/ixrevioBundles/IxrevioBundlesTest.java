/*
 * Robolectric test of the bundle transactions screen behind its dashboard card, run against a
 * local backend that is started before the test and stopped after it. Typing a search must narrow
 * the list from two rows to one. The test then drives that row's feedback sheet. An empty submit
 * must raise the please_enter_feedback toast, and a written submit must end up in the store's
 * feedbacks field for transaction BT-12.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.ixrevioBundles;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.os.Looper;
import android.widget.TextView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;

import feedback.FeedbackBottomSheet;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.InhouseSteps;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class IxrevioBundlesTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J92: the bundle transactions paged from the server and searched; an empty feedback refused, a written one stored. */
    @Test
    public void searchAndLeaveFeedback() {
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        IxrevioBundlesActivity bundles = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_ixrevio_bundles), IxrevioBundlesActivity.class);
        until("two transactions listed", () -> bundles.adapter.getItemCount() == 2);
        bundles.<TextView>findViewById(R.id.etSearch).setText("Senior");
        // Runs the work delayed by up to one second on the main looper, letting the search typed
        // above be sent before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        until("the search answered", () -> bundles.adapter.getItemCount() == 1);

        InhouseSteps.row(bundles.findViewById(R.id.rv), 0).findViewById(R.id.iv_feedback).performClick();
        FeedbackBottomSheet[] sheet = new FeedbackBottomSheet[1];
        // The sheet's tag begins with 12, the id of the one row left after the search; the array
        // carries the found sheet out of the lambda.
        until("the feedback sheet shown", () -> (sheet[0] = (FeedbackBottomSheet) bundles.getSupportFragmentManager().findFragmentByTag("12_ixrevio_bundle")) != null && sheet[0].screen != null);
        // This is checked while the sheet is open: the row left by the search still names the
        // expected patient.
        assertEquals("Maria Lopez", ((TextView) InhouseSteps.row(bundles.findViewById(R.id.rv), 0).findViewById(R.id.tv_patient_name)).getText().toString());
        sheet[0].screen.btnSubmit.performClick();
        // The refused submit leaves the same sheet open, so the second submit below reuses it.
        until("the empty feedback refused", () -> bundles.getString(R.string.please_enter_feedback).equals(ShadowToast.getTextOfLatestToast()));

        sheet[0].screen.etFeedback.setText("Called, payment will follow.");
        sheet[0].screen.btnSubmit.performClick();
        until("the feedback stored", () -> "Called, payment will follow.".equals(
                InhouseSteps.store.find("bundle_transactions", "transaction_id", "BT-12").get("feedbacks").getAsString()));
    }
}
