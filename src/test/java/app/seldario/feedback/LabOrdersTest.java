/*
 * Seeds two lab orders into the in-house backend's store and opens the lab screen's third tab from
 * the dashboard. It checks that both orders are listed and that feedback written from one row's
 * feedback icon is stored on that order. order writes each record directly to the store. The
 * feedback sheet is found by a tag built from the order id.
 */
package app.seldario.feedback;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import androidx.recyclerview.widget.RecyclerView;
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
public class LabOrdersTest {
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
     * Each order has doctor 1, a fixed creation time and payment status 0; only the id and the
     * consultation vary.
     */
    private static void order(int id, int consultation) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("consultation_id", consultation);
        o.addProperty("doctor_id", 1);
        o.addProperty("created_at", "2024-05-08T09:00:00.000Z");
        o.addProperty("payment_status", 0);
        InhouseSteps.store.table("lab_orders").add(o);
    }

    /** J89: the consultations' lab orders listed in their tab; a feedback on one is stored on that order. */
    @Test
    public void labOrdersListedAndFeedbackStored() {
        order(31, 1);
        order(32, 2);
        InhouseDoctorOptionsActivity dashboard = InhouseSteps.dashboard();
        AllNormeLioActivity labs = InhouseSteps.open(dashboard, dashboard.findViewById(R.id.cv_lab_draft), AllNormeLioActivity.class);
        // Page 2 is the lab orders tab; its list fragment is reached through the activity's
        // third-tab field.
        labs.<ViewPager2>findViewById(R.id.vp).setCurrentItem(2, false);
        NormeLioFragment orders = labs.thirdTabFragment.list;
        until("two lab orders listed", () -> orders.adapter.getItemCount() == 2);

        // The feedback icon, not the row itself, opens the sheet; the sheet tag below shows that
        // row 1 is order 32.
        InhouseSteps.row((RecyclerView) orders.getView().findViewById(R.id.rv), 1).findViewById(R.id.iv_feedback).performClick();
        FeedbackBottomSheet[] sheet = new FeedbackBottomSheet[1];
        until("the feedback sheet shown", () -> (sheet[0] = (FeedbackBottomSheet) orders.getParentFragmentManager().findFragmentByTag("32_consultation_fragment")) != null && sheet[0].screen != null);
        sheet[0].screen.etFeedback.setText("Results sent to the patient by mail.");
        sheet[0].screen.btnSubmit.performClick();
        // Waits until the key exists, since a seeded order has no feedback field at all.
        until("the feedback stored", () -> InhouseSteps.store.byId("lab_orders", 32).has("feedback"));
        assertEquals("Results sent to the patient by mail.", InhouseSteps.store.byId("lab_orders", 32).get("feedback").getAsString());
    }
}
