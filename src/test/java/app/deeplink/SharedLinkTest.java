/*
 * Checks that a view intent carrying a shared post link, when handed to the splash activity, ends
 * with the post's comment screen being started. Before each test a backend is started and a doctor
 * is signed in. Afterwards the live subscriptions are closed before the backend stops.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.content.Intent;
import android.net.Uri;

import backend.BackendServer;

import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppTesting;

/** J82: a shared post link opened with the app goes through Splash to the post. */
@RunWith(RobolectricTestRunner.class)
public class SharedLinkTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        testing.AppTesting.closeLiveSubscriptions();
        // Subscriptions are closed before the backend goes away.
        server.stop();
    }

    @Test
    public void sharedPostLinkOpensThePostThroughSplash() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://doctors.example/discussion-post-details?postId=1&groupName=General+Medicine&topicName=Seasonal+flu"));
        // A returning user: the walk-through was seen on an earlier launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("FirstLaunchPrefs", 0).edit().putBoolean("FirstLaunch", false).commit();
        // setup takes the splash through create, start and resume with the link as its intent, so
        // its routing runs from here.
        Robolectric.buildActivity(SplashScreenActivity.class, link).setup();
        Intent[] opened = new Intent[1];
        // Each poll pops the next started intent and keeps it only if it targets the comment
        // screen, so any other screens started on the way are skipped.
        until("the shared post opened", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(TopicPostCommentActivity.class.getName())) opened[0] = i;
            return opened[0] != null;
        });
    }
}
