package testing;

import static testing.AppTesting.signIn;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps of the consultation, notes, prescription and lab tests: a back end whose store the test reads, Home. */
public final class ConsultationSteps {
    public static Store store;

    private ConsultationSteps() {
    }

    /** As AppTesting.startBackend(), keeping the store so that a test can add to and read what the server holds. */
    public static HttpServer startBackend() throws IOException {
        resetDatabase();
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
        store = Store.load();
        return new BackendServer(store).listen(8080);
    }

    /**
     * A new process starts with a new Realtime Database instance; the stand-in's instance is static and would
     * otherwise outlive the previous test's application.
     */
    static void resetDatabase() {
        try {
            java.lang.reflect.Field instance = com.google.firebase.database.FirebaseDatabase.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
