/*
 * Robolectric tests of the doctor's lab orders screen, fed by a local backend that is started and
 * signed into before each test. order appends a lab order row to the store's lab_orders table. The
 * tests seed rows, build MyLabsActivity directly and poll its labs list. One checks the fields
 * mapped from the rows. The other checks that page 2, refused once, is requested again on a later
 * scroll.
 */
package com.ixrevio.doctorsapp.ui.myLabs;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import com.google.gson.JsonObject;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;
import testing.ConsultationSteps;

@RunWith(RobolectricTestRunner.class)
public class MyLabsTest {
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

    /** A lab order of the consultation at the named laboratory, as the server keeps it. */
    static void order(int consultationId, int patientId, String laboratory, String status) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ConsultationSteps.store.nextId("lab_orders"));
        o.addProperty("consultation_id", consultationId);
        o.addProperty("doctor_id", 1);
        o.addProperty("patient_id", patientId);
        o.addProperty("unique_id", "L-" + consultationId);
        o.addProperty("attachment", "");
        JsonObject lab = new JsonObject();
        lab.addProperty("name", laboratory);
        o.add("laboratory", lab);
        o.addProperty("results_status", status);
        o.addProperty("created_at", "2024-05-07 10:30:00");
        o.addProperty("updated_at", "2024-05-07 10:30:00");
        ConsultationSteps.store.table("lab_orders").add(o);
    }

    @Test
    public void myLabOrdersComeFromTheServerWithLaboratoryPatientAndStatus() {
        order(1, 101, "Central Laboratory", "pending");
        order(2, 102, "City Diagnostics", "ready");
        MyLabsActivity screen = Robolectric.buildActivity(MyLabsActivity.class).setup().get();
        until("my lab orders", () -> screen.labs.size() == 2);
        assertEquals("Central Laboratory", screen.labs.get(0).getName());
        assertEquals("Maria Lopez", screen.labs.get(1).getPatientName());
        assertEquals("ready", screen.labs.get(1).getStatus());
        assertEquals(false, screen.labs.get(0).isClosed());
    }

    @Test
    public void aSecondPageThatFailedIsAskedAgainOnTheNextScroll() {
        // Twelve orders against a first page of ten leave two for page 2.
        for (int i = 0; i < 12; i++) order(1, 101, "Central Laboratory", "pending");
        MyLabsActivity screen = Robolectric.buildActivity(MyLabsActivity.class).setup().get();
        until("the first page", () -> screen.labs.size() == 10);
        // A row the server cannot read makes it answer 500 until the row is whole again.
        JsonObject broken = ConsultationSteps.store.table("lab_orders").get(ConsultationSteps.store.table("lab_orders").size() - 1).getAsJsonObject();
        // The last row falls on page 2, so only that page fails while the field is missing.
        broken.remove("results_status");
        RecyclerView list = screen.findViewById(R.id.rv);
        // The list is measured and laid out by hand in a 1000 by 300 box, so scrollBy has a size
        // to scroll in and reaches the end.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 10000);
        // Waits until a page 2 request has been recorded and loading has ended, that is, until the
        // failed answer has been handled.
        until("the second page refused", () -> server.lastRequest.containsKey("GET doctor/lab-orders") && !screen.isLoading
                && "2".equals(server.lastRequest.get("GET doctor/lab-orders").param("page")));
        broken.addProperty("results_status", "pending");
        // Scrolling back a little and then to the end again gives a new scroll, which must ask for
        // page 2 once more.
        list.scrollBy(0, -100);
        list.scrollBy(0, 10000);
        until("the second page", () -> screen.labs.size() == 12);
    }
}
