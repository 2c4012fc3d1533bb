/*
 * Follows the path from the sign-in screen to sign-up and on to the support chat, with a fresh
 * backend started before each test and stopped after. Each screen is built from the intent the
 * previous screen actually fired, so any extras pass along the same way they would on a device.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;

import backend.BackendServer;

import android.content.Intent;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.AppTesting;

/** Contacting support from the sign-up form opens a WhatsApp chat with the server's support number. */
@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    /**
     * Created in start and stopped in stop, so each test talks to its own backend.
     */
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
    public void opensWhatsAppWithTheSupportNumber() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn, R.id.btn_sign_up);
        // Built from the intent the sign-in screen started, so whatever that intent carries
        // reaches the sign-up screen.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, nextStarted(signIn)).setup().get();
        click(signUp, R.id.llContactUs);
        Intent chat = nextStarted(signUp);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // Compared as a raw string, so the space in the number must reach the link unencoded.
        assertEquals("https://api.whatsapp.com/send?phone=+1 5550100", chat.getDataString());
    }
}
