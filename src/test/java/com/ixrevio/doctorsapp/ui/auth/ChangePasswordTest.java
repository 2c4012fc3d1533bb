/*
 * Exercises the change-password screen for a doctor who is signed in before each test, with a
 * backend started per test. The shared submit helper fills all three fields and taps submit. One
 * test checks that the server stores the new password and the screen closes. The other checks a
 * server refusal and then a form-side refusal, after which the stored password is unchanged.
 */
package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.AppTesting.click;
import static testing.AppTesting.signIn;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.AppTesting;

/** Changing the password of the signed-in doctor. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private BackendServer backend;
    private ChangePasswordActivity change;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        // Sign-in comes before the activity is built, so the screen opens for that doctor.
        signIn("doctor@example.com", "secret123");
        change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    private void submit(String current, String password) {
        type(change, R.id.etCurrentPassword, current);
        type(change, R.id.etNewPassword, password);
        // The confirmation always equals the new password, so a mismatch is never what triggers an
        // error in these tests.
        type(change, R.id.etConfirmPassword, password);
        click(change, R.id.btSubmit);
    }

    @Test
    public void newPasswordIsHeldByTheServer() {
        submit("secret123", "changed789");
        AppTesting.assertMasked(change, R.id.etCurrentPassword, R.id.etNewPassword, R.id.etConfirmPassword);
        until("the server's answer", () -> "Password changed successfully.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(change.isFinishing());
        JsonObject doctor = backend.store.find("doctors", "email", "doctor@example.com");
        assertEquals("changed789", doctor.get("_password").getAsString());
    }

    @Test
    public void wrongCurrentPasswordShowsTheServersMessageAndSameOneTheFormsError() {
        submit("not-my-password", "changed789");
        until("the server's answer", () -> "The old password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());

        submit("secret123", "secret123");
        // The first toast was the server's message, so a count of two means the form's own error
        // has now shown, here because the new password equals the current one.
        until("the form's error", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(change.getString(R.string.change_password_current_new_password_error), ShadowToast.getTextOfLatestToast());
        // Neither attempt changed the stored password.
        assertEquals("secret123", backend.store.find("doctors", "email", "doctor@example.com").get("_password").getAsString());
    }
}
