/*
 * Signs the seeded doctor in through AppTesting.signIn against a backend started per test, and
 * checks that Home opens and that a non-empty access token is then held in the AuthPrefs shared
 * preferences.
 */
package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.AppTesting.signIn;

import backend.BackendServer;

import android.content.Context;

import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppTesting;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void seededDoctorLandsOnHomeWithTheTokenStored() {
        assertEquals(HomeActivity.class.getName(), signIn("doctor@example.com", "secret123").getComponent().getClassName());
        Context app = RuntimeEnvironment.getApplication();
        // The default "" makes a missing token fail the check the same way an empty one would.
        assertFalse(app.getSharedPreferences("AuthPrefs", 0).getString("access_token", "").isEmpty());
    }
}
