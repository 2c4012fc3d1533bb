/*
 * Checks what the sign-in screen does when it cannot or need not sign in straight through, against
 * a backend started per test. Bad credentials must show the server's own message, and empty fields
 * must show the form's resource strings in order, each with no screen started. A phone sign-in
 * with remember-me ticked is checked by building a second sign-in screen and comparing what it
 * restores.
 */
package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.AppTesting;

/** What the sign-in screen shows when it can't sign in. */
@RunWith(RobolectricTestRunner.class)
public class SignInRulesTest {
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

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type(signIn, R.id.edt_email_or_mobile, "doctor@example.com");
        type(signIn, R.id.edt_password, "wrong-password");
        AppTesting.assertMasked(signIn, R.id.edt_password);
        click(signIn, R.id.btnWtLogin);
        // The text comes from the server's reply, not from a string resource, so the exact wording
        // is the backend's.
        until("the server's answer", () -> "These credentials do not match our records.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused sign-in must not open Home or any other screen.
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowTheFormsErrors() {
        click(signIn, R.id.btnWtLogin);
        // The e-mail or phone field is checked before the password, so with both empty the first
        // toast is the e-mail one.
        until("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(signIn.getString(R.string.email_phone_validation), ShadowToast.getTextOfLatestToast());

        type(signIn, R.id.edt_email_or_mobile, "doctor@example.com");
        click(signIn, R.id.btnWtLogin);
        // shownToastCount counts every toast since the test began, so waiting for two tells the
        // second apart even if its text matched the first.
        until("a second toast", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(signIn.getString(R.string.password_validation), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void phoneNumberSignInIsRememberedForTheNextSignIn() {
        ((CountryCodePicker) signIn.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        AppTesting.typeKeys(signIn.findViewById(R.id.edt_email_or_mobile), "2015550101");
        type(signIn, R.id.edt_password, "secret123");
        click(signIn, R.id.remember_me);
        click(signIn, R.id.btnWtLogin);
        assertEquals(HomeActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
        // The server receives the national digits only, without the +1 dial code the picker holds.
        assertEquals("2015550101", server.lastRequest.get("POST doctor/login").param("username"));

        SignInActivity next = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Runs the work the new screen posted to the main looper, so the remembered values are in
        // its fields before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Compared with what the first screen shows rather than a fixed string, so any formatting
        // the field applies is the same on both sides.
        assertEquals(text(signIn, R.id.edt_email_or_mobile), text(next, R.id.edt_email_or_mobile));
        assertEquals("secret123", text(next, R.id.edt_password));
        assertTrue(((CheckBox) next.findViewById(R.id.remember_me)).isChecked());
    }

    /**
     * Reads a field's current text as a plain String for the comparisons above.
     */
    private static String text(SignInActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
