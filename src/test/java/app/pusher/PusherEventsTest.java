/*
 * Checks events the server pushes to a signed-in doctor: an admin logout and a profile change.
 * start signs in and waits until the App holds all three live subscriptions. admin posts a form to
 * the local backend's admin endpoints as the server's side of the action. Each test then polls the
 * app's state until the pushed effect shows.
 */
package app.pusher;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import backend.BackendServer;

import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.ui.profile.ViewProfileActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppTesting;

/** J75: what the server pushes through Pusher to a signed-in doctor: a forced logout and a profile change. */
@RunWith(RobolectricTestRunner.class)
public class PusherEventsTest {
    private BackendServer backend;
    /**
     * The Robolectric application, cast to the app's own class to reach its subscriptions and
     * profile data.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        signIn("doctor@example.com", "secret123");
        // Tests begin only once all three subscriptions are set, so each push has a listener.
        until("the live subscriptions", () -> app.getUserSubscription() != null && app.getInviteSubscription() != null && app.getGlobalSubscription() != null);
    }

    @After
    public void stop() {
        testing.AppTesting.closeLiveSubscriptions();
        backend.stop();
    }

    /** The server's own (admin) action; it reaches the app only through Pusher. */
    private static void admin(String path, String form) throws Exception {
        // Goes around the app's own networking, so the change can reach the app only through the
        // push.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8080/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; a non-200 reply fails the test here instead
        // of in a later wait.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    @Test
    public void forcedLogoutEndsTheSession() throws Exception {
        admin("admin/doctors/1/logout", "");
        // The stored token must empty first, then the user subscription must drop to null.
        until("the stored session cleared", () -> app.getSharedPreferences("AuthPrefs", 0).getString("access_token", "").isEmpty());
        until("the subscriptions closed", () -> app.getUserSubscription() == null);
    }

    @Test
    public void profileChangeOnTheServerReachesTheOpenScreen() throws Exception {
        // An open profile screen is set up so the push arrives while it shows; the check reads the
        // app-wide profileData.
        Robolectric.buildActivity(ViewProfileActivity.class).setup();
        admin("admin/doctors/1/profile", "field=name&value=Dr.+Alice+Durand");
        until("the new name", () -> "Dr. Alice Durand".equals(app.profileData.getValue().getName()));
    }
}
