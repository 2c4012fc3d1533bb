/*
 * Drives the forgot-password flow on Robolectric against a backend started before each test and
 * stopped after it. start() opens sign-in, taps its forgot-password link and builds
 * ForgotPasswordActivity from the intent sign-in started, so each test begins on that screen.
 * resetWithCodeSentTo then asks for a code, reads the one the backend recorded in store.otps for
 * the phone or e-mail, types it, and sets a new password on ResetPasswordActivity. Both tests end
 * by signing in with that password and expecting Home.
 */
package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.resetPassword.ResetPasswordActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppTesting;

/** Forgot password: the code by phone or by e-mail, a new password, then signing in with it. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {
    /**
     * A fresh backend per test; its store.otps map, keyed by the phone or e-mail the code went to,
     * is where the helper reads codes.
     */
    private BackendServer backend;
    private ForgotPasswordActivity forgot;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn, R.id.forgot_passowrd);
        // Built from the intent sign-in started, as the device would start the screen, rather than
        // from a bare intent.
        forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted(signIn)).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Sends the code, types the one the server sent to target, and sets the new password. */
    private void resetWithCodeSentTo(String target) {
        click(forgot, R.id.btnSubmit);
        // The first submit only asks for a code; the pin field turning visible is the sign that
        // the send has finished.
        until("the code sent", () -> forgot.findViewById(R.id.txt_pin_entry).getVisibility() == View.VISIBLE);
        // The key must match what the app sent exactly: for the phone case that is the dial code
        // joined to the digits with no space, as byPhone passes it.
        type(forgot, R.id.txt_pin_entry, backend.store.otps.get(target));
        // The second submit, with the pin filled, is what moves on to the reset screen.
        click(forgot, R.id.btnSubmit);
        Intent next = nextStarted(forgot);
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next).setup().get();
        type(reset, R.id.etNewPassword, "newsecret456");
        type(reset, R.id.etConfirmPassword, "newsecret456");
        AppTesting.assertMasked(reset, R.id.etNewPassword, R.id.etConfirmPassword);
        click(reset, R.id.btSubmit);
        // The reset screen finishing is taken as the server having accepted the new password.
        until("the password reset", reset::isFinishing);
        // The code is gone from the store once used, so this proves the reset spent it.
        assertFalse(backend.store.otps.containsKey(target));
    }

    @Test
    public void byPhone() {
        // Canada shares +1; a New Jersey number moves the picker to the United States.
        ((CountryCodePicker) forgot.findViewById(R.id.ccp)).setCountryForNameCode("CA");
        type(forgot, R.id.edt_mobile, "2015550101");
        // The picker follows the number typed, so the country set just before is replaced by the
        // one the digits belong to.
        assertEquals("US", ((CountryCodePicker) forgot.findViewById(R.id.ccp)).getSelectedCountryNameCode());
        // Typing the number alone must start no screen; only the code step below may.
        assertNull("no screen before the code is sent", shadowOf(forgot).getNextStartedActivity());
        resetWithCodeSentTo("+12015550101");
        assertEquals(HomeActivity.class.getName(), signIn("doctor@example.com", "newsecret456").getComponent().getClassName());
    }

    @Test
    public void byEmail() {
        TextView change = forgot.findViewById(R.id.tv_change_verification_type);
        assertEquals("Use email instead", change.getText().toString());
        change.performClick();
        // The switch hides the phone field and shows the e-mail one, and offers the phone again.
        assertFalse(forgot.findViewById(R.id.edt_mobile).isShown());
        assertTrue(forgot.findViewById(R.id.etEmail).isShown());
        assertEquals("Use phone number instead", change.getText().toString());
        type(forgot, R.id.etEmail, "doctor@example.com");
        resetWithCodeSentTo("doctor@example.com");
        assertEquals(HomeActivity.class.getName(), signIn("doctor@example.com", "newsecret456").getComponent().getClassName());
    }
}
