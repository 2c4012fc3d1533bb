/*
 * Seeds insurance claims into the in-house backend's store, then walks the lab screen's claims tab
 * through listing, searching by patient and writing feedback on one claim. claim builds each
 * record with fields derived from its id. The test opens the lab screen from the in-house
 * dashboard, switches the pager to the claims tab, waits for the list and searches. It then opens
 * the feedback sheet from the remaining row and polls the store until the feedback lands on that
 * claim.
 */
package app.insurance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.os.Looper;

import java.time.Duration;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.InhouseDoctorOptionsActivity;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.allNormeLio.AllNormeLioActivity;

import feedback.FeedbackBottomSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.InhouseSteps;
import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class InsuranceClaimsTest {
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
     * Adds one row straight to the store the backend serves; the lab order id is 700 plus the
     * claim id and feedback starts empty, so claim 2 gets order 702.
     */
    private static void claim(int id, String type, int patient, String status) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("type", type);
        c.addProperty("patient_db_id", patient);
        c.addProperty("status", status);
        c.addProperty("lab_order_id", 700 + id);
        c.addProperty("lab_order_unique_id", "LO-" + id);
        c.addProperty("insurance_partner_name", "Acme Health");
        c.addProperty("coverage_percentage", 80.0);
        c.addProperty("feedback", "");
        InhouseSteps.store.table("insurance_claims").add(c);
    }

    /** J87: the lab insurance claims tab lists only lab claims, searched by patient; a feedback on one is stored on it. */
    @Test
    public void labClaimsSearchedAndFeedbackStored() {
        claim(1, "lab-insurance-claim", 101, "pending");
        claim(2, "lab-insurance-claim", 102, "approved");
        // Claim 3 has another type and must be left out, so two rows are expected.
        claim(3, "consultation-insurance-claim", 103, "pending");
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        AllNormeLioActivity labs = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_lab_draft), AllNormeLioActivity.class);
        // Page 1 of the pager is the claims tab; its fragment is then read through the activity's
        // field.
        labs.<ViewPager2>findViewById(R.id.vp).setCurrentItem(1, false);
        InsuranceClaimsFragment claims = labs.secondTabFragment;
        until("two lab claims listed", () -> claims.adapter.getItemCount() == 2);
        labs.<android.widget.TextView>findViewById(R.id.etSearch).setText("Maria");
        // The main looper's clock is moved a second ahead so the search delayed by typing is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Waiting for isLoading to drop keeps the click below off a list that is still refreshing.
        until("the search answered", () -> claims.adapter.getItemCount() == 1 && !claims.isLoading);

        InhouseSteps.row(claims.getView().findViewById(R.id.rv), 0).performClick();
        FeedbackBottomSheet[] sheet = new FeedbackBottomSheet[1];
        // The sheet's tag is the lab order id plus a suffix; 702 is claim 2's order, so the one
        // row left after the search is claim 2.
        until("the feedback sheet shown", () -> (sheet[0] = (FeedbackBottomSheet) claims.getParentFragmentManager().findFragmentByTag("702_insurance_claim_labs")) != null && sheet[0].screen != null);
        sheet[0].screen.etFeedback.setText("Insurer asked for the signed order.");
        sheet[0].screen.btnSubmit.performClick();
        // Polled because submitting saves through the server asynchronously.
        until("the feedback stored", () -> "Insurer asked for the signed order.".equals(InhouseSteps.store.byId("insurance_claims", 2).get("feedback").getAsString()));
        // Claim 1 keeps its empty feedback, showing that only the tapped claim was changed.
        assertEquals("", InhouseSteps.store.byId("insurance_claims", 1).get("feedback").getAsString());
    }
}
