/*
 * Drives the app's start under Robolectric. On a first launch the splash screen starts the
 * walkthrough, and the walkthrough's login button starts sign-in. A second splash launch in the
 * same test goes straight to sign-in. Before each test the WorkManager initializer is run through
 * AppInitializer. The launch helper builds an activity through its lifecycle, drains the main
 * looper and hands back whatever the application started next.
 */
package com.ixrevio.doctorsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixrevio.doctorsapp.ui.auth.SignInActivity;
import com.ixrevio.doctorsapp.ui.auth.SplashScreenActivity;
import com.ixrevio.doctorsapp.ui.auth.WalkThroughActivity;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher under App, first launch and a later one. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * setup() runs create, start and resume. Idling the main looper then runs any work the
     * activity posted, such as a delayed navigation, before the next started intent is taken from
     * the application's queue. It returns null if nothing was started, and callers then fail on
     * getComponent().
     */
    private static Intent launch(Class<? extends Activity> activity) {
        Robolectric.buildActivity(activity).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What androidx.startup's InitializationProvider does when the process starts on a device. */
    @Before
    public void startLibraries() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
    }

    @Test
    public void firstLaunchShowsTheWalkThroughThenSignIn() {
        // Confirms that Robolectric built the application class named in the manifest, so the
        // launches below run under it.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent next = launch(SplashScreenActivity.class);
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());

        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class, next).setup().get();
        walkThrough.findViewById(R.id.btnWtLogin).performClick();
        // The sign-in intent is read from the walkthrough activity's own shadow, because the click
        // starts it from that activity.
        Intent signIn = shadowOf(walkThrough).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());

        // The second launch skips the walkthrough. That depends on state left by the first launch
        // within this test's application.
        assertEquals(SignInActivity.class.getName(), launch(SplashScreenActivity.class).getComponent().getClassName());
    }
}
