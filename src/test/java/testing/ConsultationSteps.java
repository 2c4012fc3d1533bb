package testing;

import static testing.AppTesting.signIn;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import java.io.IOException;

import org.robolectric.Robolectric;

/** Steps of the consultation, notes, prescription and lab tests: a back end whose store the test reads, Home. */
public final class ConsultationSteps {
    public static Store store;

    private ConsultationSteps() {
    }

    /** As AppTesting.startBackend(), keeping the store so that a test can add to and read what the server holds. */
    public static BackendServer startBackend() throws IOException {
        BackendServer server = AppTesting.startBackend();
        store = server.store;
        return server;
    }

    /** Home of the seeded doctor, signed in through the sign-in screen. */
    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class, signIn("doctor@example.com", "secret123")).setup().get();
    }

    /** One more consultation of the seeded doctor with the given patient and status; returns its id. */
    public static int addConsultation(int patientId, String status) {
        JsonObject c = new JsonObject();
        int id = store.nextId("consultations");
        c.addProperty("id", id);
        c.addProperty("doctor_id", 1);
        c.addProperty("patient_id", patientId);
        c.addProperty("status", status);
        c.addProperty("complaint", "Fever");
        c.addProperty("created_at", "2024-05-09 11:00:00");
        store.table("consultations").add(c);
        return id;
    }
}
