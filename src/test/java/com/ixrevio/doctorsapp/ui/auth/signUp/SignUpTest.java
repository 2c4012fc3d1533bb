/*
 * Drives sign-up on Robolectric against a backend started per test. firstStepFilled opens sign-up
 * from sign-in and fills its first step through the country dialog, the picture menu's gallery
 * pick, the text fields and the gender list. AppTesting.professionalStep then fills the second
 * step. One test submits with a certificate and checks the account in the store; one submits west
 * of UTC without a certificate to see the date accepted; one taps the gender field with raw touch
 * events.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.type;
import static testing.AppTesting.typeKeys;
import static testing.AppTesting.until;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.SignInActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testing.AppTesting;
import testing.InhouseSteps;

/** The two sign-up steps create an account that the server then holds. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {
    /**
     * A backend per test; store.find reads the doctor created by the submit.
     */
    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** A picked file, as the camera or gallery would leave it. */
    private static File picked(String name) throws Exception {
        // Files in the cache directory, like the camera or gallery would leave them.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Four bytes, the size the upload check in bothStepsCreateTheAccount looks for.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        return file;
    }

    /** Opens sign-up from sign-in and fills its first step for Dr. Alice Martin in France, photo included. */
    private static SignUpActivity firstStepFilled() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn, R.id.btn_sign_up);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, nextStarted(signIn)).setup().get();
        // France is chosen in the picker's list of countries, searched by name.
        click(signUp, R.id.rlClickConsumer);
        Dialog countries = ShadowDialog.getLatestDialog();
        ((TextView) countries.findViewById(R.id.editText_search)).setText("France");
        // Taps the first row the search for France leaves.
        InhouseSteps.row(countries.findViewById(R.id.recycler_countryDialog), 0).performClick();
        // The photo is chosen from the gallery item of the picture's menu.
        signUp.binding.addPictureImage.performClick();
        AppTesting.choose(R.id.popupGallery);
        AppTesting.pick(signUp, picked("photo.jpg"));
        // The photo only counts once the form's view model holds it.
        until("the photo on the form", () -> signUp.getAuthViewModel().selectedImage.getValue() != null);
        type(signUp, R.id.etName, "Dr. Alice Martin");
        type(signUp, R.id.etEmail, "alice@example.com");
        // The phone is fed in with typeKeys, not type, as sign-in does for its phone field.
        typeKeys(signUp.findViewById(R.id.etPhoneNumber), "612345678");
        click(signUp, R.id.edt_gender);
        Dialog gender = ShadowDialog.getLatestDialog();
        ListView genders = ((androidx.appcompat.app.AlertDialog) gender).getListView();
        // Picks the second entry of the gender list.
        shadowOf(genders).performItemClick(1);
        type(signUp, R.id.etPassword, "alicepass1");
        type(signUp, R.id.etConfirmPassword, "alicepass1");
        return signUp;
    }

    @Test
    public void bothStepsCreateTheAccount() throws Exception {
        SignUpActivity signUp = firstStepFilled();
        AppTesting.assertMasked(signUp, R.id.etPassword, R.id.etConfirmPassword);
        // Fills the second step with career start "2015-06-01", council number "CN-2001" and the
        // address.
        ProfessionalInfoActivity info = AppTesting.professionalStep(signUp, "2015-06-01", "CN-2001", "9 Pine Street");
        click(info, R.id.iv_upload_edu_cert);
        AppTesting.choose(R.id.popupGallery1);
        // The certificate is picked from the gallery entry of the upload menu.
        AppTesting.pick(info, picked("diploma.jpg"));
        until("the certificate picked", () -> info.firstDocument != null);
        click(info, R.id.btn_submit);
        until("the account on the server", () -> backend.store.find("doctors", "email", "alice@example.com") != null);

        JsonObject doctor = backend.store.find("doctors", "email", "alice@example.com");
        assertEquals("Dr. Alice Martin", doctor.get("name").getAsString());
        // The store keeps the password sent as _password, so the value typed on the form can be
        // checked.
        assertEquals("alicepass1", doctor.get("_password").getAsString());
        assertEquals("CN-2001", doctor.get("council_number").getAsString());
        // The dial code and number are stored apart; France's picker gives "+33", joined with a
        // space here to match the expected string.
        assertEquals("+33 612345678", doctor.get("dial_code").getAsString() + " " + doctor.get("phone_number").getAsString());
        // Two documents: the photo and the certificate.
        assertEquals(2, doctor.getAsJsonArray("_documents").size());
        // The uploaded photo is named IMG_ followed by digits and .jpg, and carries the four bytes
        // written by picked.
        assertTrue("the photo uploaded", doctor.getAsJsonArray("_documents").toString().matches(".*IMG_\\d+\\.jpg \\(4 bytes\\).*"));
    }

    /** West of UTC, the career start date typed is taken as that day, not refused as invalid. */
    @Test
    public void careerStartDateIsTakenWestOfUtc() throws Exception {
        // The default zone is process-wide, so it is saved here and put back in finally even if an
        // assertion fails.
        TimeZone zone = TimeZone.getDefault();
        // New York is west of UTC, so a date read as local midnight falls on the day before in
        // UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ProfessionalInfoActivity info = AppTesting.professionalStep(firstStepFilled(), "2015-06-01", "CN-2001", "9 Pine Street");
            click(info, R.id.btn_submit);
            // Runs the submit's posted work before the latest toast is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The date passes; the next check asks for the certificate not yet chosen.
            assertEquals("Please select education certificate", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the zone saved above.
            TimeZone.setDefault(zone);
        }
    }

    /** The gender field opens its chooser on the first tap, as a finger's press and lift on it land. */
    @Test
    public void genderOpensOnTheFirstTap() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn, R.id.btn_sign_up);
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, nextStarted(signIn)).setup().get();
        View gender = signUp.findViewById(R.id.edt_gender);
        // Both events share this down time, as one press and lift do.
        long down = SystemClock.uptimeMillis();
        // Touches the centre of the field, so the events land inside its bounds.
        float x = gender.getWidth() / 2f, y = gender.getHeight() / 2f;
        gender.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lifts 50 ms after the press, short enough to be a tap.
        gender.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click and dialog work the touch posted before the dialog is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog chooser = ShadowDialog.getLatestDialog();
        // The null check first, since no dialog at all would make getLatestDialog return null.
        assertTrue("the gender chooser shown", chooser != null && chooser.isShowing());
    }
}
