/*
 * Robolectric test of the insurance bundle transactions screen reached from its dashboard card,
 * run against a local backend that is started before the test and stopped after it. It waits for
 * the list, opens the feedback sheet from the second row and submits text. It then reads the
 * stored rows back from InhouseSteps.store.
 */
package com.ixrevio.doctorsapp.ui.inhouseDoctor.insuranceBundle;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;

import feedback.FeedbackBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.InhouseSteps;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class InsuranceBundlesTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = InhouseSteps.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J93: only the insurance bundle transactions are listed; a feedback on one is stored on it. */
    @Test
    public void listAndLeaveFeedback() {
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        InsuranceBundlesActivity bundles = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_insurance_bundles), InsuranceBundlesActivity.class);
        until("two transactions listed", () -> bundles.bundleAdapter.getItemCount() == 2);

        InhouseSteps.row(bundles.findViewById(R.id.rv), 1).findViewById(R.id.iv_feedback).performClick();
        FeedbackBottomSheet[] sheet = new FeedbackBottomSheet[1];
        // The sheet is looked up by a fragment tag that starts with the row's id. The one-element
        // array lets the lambda pass the found sheet out, and screen must be non-null before its
        // views are used.
        until("the feedback sheet shown", () -> (sheet[0] = (FeedbackBottomSheet) bundles.getSupportFragmentManager().findFragmentByTag("22_insurance_bundle")) != null && sheet[0].screen != null);
        sheet[0].screen.etFeedback.setText("Card declined, patient informed.");
        sheet[0].screen.btnSubmit.performClick();
        until("the feedback stored", () -> "Card declined, patient informed.".equals(
                InhouseSteps.store.find("bundle_transactions", "transaction_id", "IT-22").get("feedbacks").getAsString()));
        // BT-12 keeps an empty feedbacks string while IT-22 holds the text, so the submit wrote
        // only to the row the sheet was opened from.
        assertEquals("", InhouseSteps.store.find("bundle_transactions", "transaction_id", "BT-12").get("feedbacks").getAsString());
    }
}
