/*
 * Checks where the splash screen goes on a start after the first. splashGoesTo marks the first
 * launch done, builds the splash, and returns the class of the screen it starts. A real sign-in
 * against the backend sets up the stored state for Home or e-mail verification; the refused case
 * writes a token and an unreadable profile into AuthPrefs directly.
 */
package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;

import backend.BackendServer;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTesting;

/** A later start, once signed in: the splash goes where the stored profile says, or to sign-in when the server refuses the token. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutesTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String splashGoesTo() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks the first launch as done, so the splash routes on the stored sign-in; commit()
        // writes it before the splash is built to read it.
        app.getSharedPreferences("FirstLaunchPrefs", 0).edit().putBoolean("FirstLaunch", false).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Only the first screen the splash started is looked at.
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void signedInDoctorGoesHome() {
        signIn("doctor@example.com", "secret123");
        assertEquals(HomeActivity.class.getName(), splashGoesTo());
    }

    @Test
    public void refusedTokenGoesToSignIn() {
        // A token the server no longer takes, and a stored profile that can't be read.
        SharedPreferences auth = RuntimeEnvironment.getApplication().getSharedPreferences("AuthPrefs", 0);
        // The profile "{" is JSON cut short, so it cannot be parsed.
        auth.edit().putString("access_token", "revoked-token").putString("token_type", "Bearer").putString("user_data", "{").commit();
        assertEquals(SignInActivity.class.getName(), splashGoesTo());
        // The refused token is removed from AuthPrefs, not merely skipped.
        assertFalse(auth.contains("access_token"));
    }

    @Test
    public void unverifiedEmailGoesToVerification() {
        // This seeded account's e-mail is not verified, so the splash sends it to verification,
        // not Home.
        signIn("newdoctor@example.com", "secret123");
        assertEquals(EmailVerificationActivity.class.getName(), splashGoesTo());
    }
}
