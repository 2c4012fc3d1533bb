package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.app.Activity;
import android.os.Looper;

import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import testing.AppTesting;

/** Google and Facebook sign-in through their stand-ins, which answer as cancelled: the user stays signed out. */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    private BackendServer server;
    private SignInActivity signIn;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
        signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void staysSignedOut() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(signIn).getNextStartedActivity());
        assertEquals("", signIn.getSharedPreferences("AuthPrefs", 0).getString("access_token", ""));
    }

    @Test
    public void cancelledGoogleSignIn() {
        click(signIn, R.id.google_login);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        until("the Google sign-in asked", () -> (asked[0] = shadowOf(signIn).getNextStartedActivityForResult()) != null);
        assertEquals(9001, asked[0].requestCode);
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", asked[0].intent.getAction());
        assertEquals(asked[0].intent, shadowOf(signIn).getNextStartedActivity());
        shadowOf(signIn).receiveResult(asked[0].intent, Activity.RESULT_CANCELED, null);
        staysSignedOut();
    }

    @Test
    public void cancelledFacebookSignIn() {
        click(signIn, R.id.facebook_login);
        click(signIn, R.id.facebook_login);
        staysSignedOut();
    }
}
