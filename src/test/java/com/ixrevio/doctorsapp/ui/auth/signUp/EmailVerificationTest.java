/*
 * Takes a seeded account whose e-mail is unverified from sign-in through verification, consent and
 * Home against a backend started per test. The code comes from the backend's store.otps; the test
 * removes the first one so only a newly sent code can be typed, then checks that the store marks
 * the e-mail verified. The consent screen must show the text from the store's static_pages and
 * record the agreement before Home opens.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import static org.junit.Assert.assertEquals;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import backend.Store;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.ConsentActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.AppTesting;

/** An account whose e-mail is not verified: the code from the server, then the consent, then Home. */
@RunWith(RobolectricTestRunner.class)
public class EmailVerificationTest {
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void codeFromTheServerVerifiesThenConsentIsRecorded() {
        Store store = backend.store;
        // Signing this account in leads to verification first.
        Intent next = signIn("newdoctor@example.com", "secret123");
        assertEquals(EmailVerificationActivity.class.getName(), next.getComponent().getClassName());

        EmailVerificationActivity verify = Robolectric.buildActivity(EmailVerificationActivity.class, next).setup().get();
        // Opening the verification screen sends a code with no tap.
        until("the code sent", () -> store.otps.containsKey("newdoctor@example.com"));
        // The button that sends a new code says so, and the code typed is the new one; the one that checks says Verify.
        TextView newCode = verify.findViewById(R.id.btnVerifyOtp);
        // The test relies on each button's text, checked next, not on its id.
        TextView check = verify.findViewById(R.id.btnBack);
        assertEquals("Send a new code", newCode.getText().toString());
        assertEquals("Verify", check.getText().toString());
        // With the first code gone, the check below can only pass once a new code is sent.
        store.otps.remove("newdoctor@example.com");
        newCode.performClick();
        until("a new code sent", () -> store.otps.containsKey("newdoctor@example.com"));
        type(verify, R.id.otpInput, store.otps.get("newdoctor@example.com"));
        check.performClick();
        next = nextStarted(verify);
        JsonObject doctor = store.find("doctors", "email", "newdoctor@example.com");
        // The store marks the e-mail verified once the right code is checked.
        assertEquals(1, doctor.get("is_email_verified").getAsInt());
        assertEquals(ConsentActivity.class.getName(), next.getComponent().getClassName());

        ConsentActivity consent = Robolectric.buildActivity(ConsentActivity.class, next).setup().get();
        // The consent text expected is the one in the store's static_pages, so the screen must
        // have loaded it from the server.
        String text = store.data.getAsJsonObject("static_pages").get("consent_doctor").getAsString();
        TextView shown = consent.findViewById(R.id.tvVerificationDesc);
        // Uses contains, so the view may hold more text around the consent.
        until("the consent text", () -> shown.getText().toString().contains(text));
        // The agreement is ticked before the submit.
        click(consent, R.id.llAgree);
        click(consent, R.id.btSubmit);
        assertEquals(HomeActivity.class.getName(), nextStarted(consent).getComponent().getClassName());
        // Read from the object fetched before the consent, so this passes only if the store sets
        // the flag on that same object.
        assertEquals(1, doctor.get("is_consent_agree").getAsInt());
    }
}
