package com.ixrevio.doctorsapp.ui.myLabs;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.until;

import backend.BackendServer;

import com.google.gson.JsonObject;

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
}
