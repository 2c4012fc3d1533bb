/*
 * Checks that the labs and prescriptions tabs of consultation 1 list the orders the server holds.
 * Rows are seeded straight into the ConsultationSteps store before the screen opens. The screen is
 * then opened with a type extra naming the tab, and each test waits until that tab's adapter holds
 * the seeded rows. The order and tab helpers are package-private and reused by the lab order
 * tests.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.labs.LabListFragment;
import app.prescription.ui.PrescriptionListFragment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTesting;
import testing.ConsultationSteps;

@RunWith(RobolectricTestRunner.class)
public class ConsultationTabsTest {
    /**
     * Started per test by ConsultationSteps after the store is ready to be seeded.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = ConsultationSteps.startBackend();
        AppTesting.signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** An order of consultation 1 as the server keeps it. */
    static void order(String table, String uniqueId) {
        JsonObject o = new JsonObject();
        // Ids come from the table's nextId, so repeated calls add distinct rows; every other field
        // is fixed, so seeded rows differ only by unique_id.
        o.addProperty("id", ConsultationSteps.store.nextId(table));
        o.addProperty("consultation_id", 1);
        o.addProperty("doctor_id", 1);
        o.addProperty("patient_id", 101);
        o.addProperty("unique_id", uniqueId);
        o.addProperty("attachment", "");
        o.addProperty("file_link", "");
        // Seeded as pending; the lab order tests overwrite this and the payment fields afterwards.
        o.addProperty("results_status", "pending");
        o.addProperty("created_at", "2024-05-07 10:30:00");
        o.addProperty("updated_at", "2024-05-07 10:30:00");
        ConsultationSteps.store.table(table).add(o);
    }

    /** The consultation's screen opened on the given tab, and that tab's fragment once it shows. */
    static <T extends Fragment> T tab(String type, Class<T> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientConsultationProfileActivity.class);
        intent.putExtra("id", 1);
        intent.putExtra("fullId", "C00001");
        intent.putExtra("type", type);
        PatientConsultationProfileActivity screen = Robolectric.buildActivity(PatientConsultationProfileActivity.class, intent).setup().get();
        Object[] found = new Object[1];
        until(type + " tab", () -> {
            // The fragment is found by class among the activity's fragments, and it counts only
            // once its view exists.
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (fragment.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        // The type extra picks the pager page: LAB lands on page 1, and PRESCRIPTION, the only
        // other type passed here, on page 2.
        assertEquals(type.equals("LAB") ? 1 : 2, screen.screen.viewPager.getCurrentItem());
        return fragment.cast(found[0]);
    }

    @Test
    public void theLabsTabListsTheConsultationsLabOrdersFromTheServer() {
        order("lab_orders", "L-1");
        order("lab_orders", "L-2");
        LabListFragment labs = tab("LAB", LabListFragment.class);
        until("the lab orders", () -> labs.adapter.getItemCount() == 2);
        // L-2 is second, so labs are listed in the order they were added.
        assertEquals("L-2", labs.adapter.getCurrentList().get(1).getUniqueId());
    }

    @Test
    public void thePrescriptionsTabListsTheConsultationsPrescriptionsFromTheServer() {
        order("prescriptions", "P-1");
        order("prescriptions", "P-2");
        PrescriptionListFragment prescriptions = tab("PRESCRIPTION", PrescriptionListFragment.class);
        until("the prescriptions", () -> prescriptions.adapter.getItemCount() == 2);
        // P-1 comes first, so prescriptions keep the order they were added in as well.
        assertEquals("P-1", prescriptions.adapter.getCurrentList().get(0).getUniqueId());
    }
}
