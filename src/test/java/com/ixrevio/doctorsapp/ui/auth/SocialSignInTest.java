/*
 * Runs Google and Facebook sign-in on Robolectric, with the account the device hands back set in
 * the static GoogleSignIn.deviceAccount and FacebookActivity.deviceUser fields, which stop()
 * clears. answerSignInScreen plays the device's part: it takes the intent sign-in started for a
 * result, builds that screen from it, and hands its result code and intent back to sign-in. The
 * tests then follow where sign-in goes: Home for a linked doctor, the sign-up form and
 * professional step for an unknown account, e-mail verification for a new but unverified doctor,
 * or nowhere when no account is set. The sign-up tests feed photos and certificates through
 * camera, gallery and a document picker registered in the package manager.
 */
package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import backend.BackendServer;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.facebook.FacebookActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.auth.signUp.EmailVerificationActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;
import com.ixrevio.doctorsapp.ui.auth.signUp.SignUpActivity;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import testing.AppTesting;

/**
 * Google and Facebook sign-in through their stand-ins, which answer with the account signed in on the device: a
 * doctor's account lands on Home, an account no doctor has opens the sign-up form filled from it, none stays signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialSignInTest {
    /**
     * A backend per test; its store is edited directly to link accounts and mark doctors verified.
     */
    private BackendServer server;
    /**
     * Not final: googleAccountSignsUpThenSignsInAgain swaps in a fresh sign-in screen halfway
     * through.
     */
    private SignInActivity signIn;

    @Before
    public void start() throws Exception {
        server = AppTesting.startBackend();
        signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
    }

    @After
    public void stop() {
        // These fields are static and outlive the test, so leaving them set would sign the next
        // test in with this one's account.
        GoogleSignIn.deviceAccount = null;
        FacebookActivity.deviceUser = null;
        server.stop();
    }

    /** What the device does with the sign-in screen the app opens: shows it, and hands its answer back. */
    private void answerSignInScreen(int requestCode) throws Exception {
        // A one-slot array, because the lambda below can only assign to an element of an
        // effectively final local, not to a local itself.
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult takes the intent off Robolectric's list, so it is read
        // once and kept in the slot.
        until("the sign-in screen asked", () -> (asked[0] = shadowOf(signIn).getNextStartedActivityForResult()) != null);
        // Google is expected to ask with 9001 and Facebook with LoginManager.LOGIN_REQUEST_CODE,
        // as the tests pass them.
        assertEquals(requestCode, asked[0].requestCode);
        // Also takes the same intent off the plain started list, so a later nextStarted(signIn)
        // sees the screen sign-in opens after the answer, not this one.
        assertEquals(asked[0].intent, shadowOf(signIn).getNextStartedActivity());
        // The class comes from the intent's component, so whichever sign-in screen the app asked
        // for is the one built.
        Class<? extends Activity> screenClass = Class.forName(asked[0].intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs the screen's lifecycle, during which it sets its result from the device
        // account or user.
        Activity screen = Robolectric.buildActivity(screenClass, asked[0].intent).setup().get();
        // receiveResult delivers the code and intent to sign-in's result handling, as the device
        // would when the screen closes.
        shadowOf(signIn).receiveResult(asked[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private void staysSignedOut() {
        // Runs any work the result posted first, so a late start or token write would still be
        // caught by the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(signIn).getNextStartedActivity());
        // No token is stored, so the default "" comes back.
        assertEquals("", signIn.getSharedPreferences("AuthPrefs", 0).getString("access_token", ""));
    }

    @Test
    public void googleAccountOfADoctorGoesHome() throws Exception {
        // Links the seeded doctor to the same Google id the device account below carries, so
        // sign-in finds that doctor.
        server.store.find("doctors", "email", "doctor@example.com").addProperty("google_id", "104729000000000000001");
        GoogleSignIn.deviceAccount = new GoogleSignInAccount("104729000000000000001", "doctor@example.com", "Dr. Jane Doe", null);
        click(signIn, R.id.google_login);
        answerSignInScreen(9001);
        assertEquals(HomeActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
        // The Google id of the account used is kept in AuthPrefs under social_id.
        assertEquals("104729000000000000001", signIn.getSharedPreferences("AuthPrefs", 0).getString("social_id", ""));
    }

    /** A file of the device that a picker app hands back as a content Uri. */
    private static Uri pickable(String name) throws Exception {
        // The file must sit under a path the app's FileProvider is set to share; getUriForFile
        // throws IllegalArgumentException otherwise.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // The authority must match the one the provider is declared with, or no provider is found
        // for it.
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.ixrevio.doctorsapp.fileprovider", file);
    }

    /**
     * Fills the rest of the sign-up form opened for a social account (name, phone, gender, no password), continues, and
     * fills the professional step but its certificate (generalist, first country, career start, council number, address).
     */
    private static ProfessionalInfoActivity fillBothSteps(SignUpActivity signUp, String name, String phone, String councilNumber) {
        // The e-mail is not typed: it comes from the social account the form was opened for.
        type(signUp, R.id.etName, name);
        type(signUp, R.id.etPhoneNumber, phone);
        click(signUp, R.id.edt_gender);
        ListView genders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second entry of the gender list.
        shadowOf(genders).performItemClick(1);
        // No password: the account signs in through Google or Facebook.
        return AppTesting.professionalStep(signUp, "2012-09-01", councilNumber, "4 Elm Road");
    }

    @Test
    public void facebookAccountOfNoDoctorSignsUp() throws Exception {
        FacebookActivity.deviceUser = new JSONObject().put("id", "10158000000000042").put("name", "Dr. Bob Stone").put("email", "bob@example.com");
        ((CountryCodePicker) signIn.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        click(signIn, R.id.facebook_login);
        answerSignInScreen(LoginManager.LOGIN_REQUEST_CODE);
        Intent form = nextStarted(signIn);
        assertEquals(SignUpActivity.class.getName(), form.getComponent().getClassName());
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, form).setup().get();
        assertEquals("bob@example.com", ((TextView) signUp.findViewById(R.id.etEmail)).getText().toString());

        // The photo is taken with the camera app, which saves it where the app asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Opens the picture menu whose camera entry is chosen next.
        click(signUp, R.id.ivAddPicture);
        AppTesting.choose(R.id.popupCamera);
        // The intent the app sent to the camera, taken so its result can be handed back.
        Intent camera = shadowOf(signUp).getNextStartedActivityForResult().intent;
        // Also taken off the plain started list, so it is not mistaken for a later screen.
        assertEquals(camera, shadowOf(signUp).getNextStartedActivity());
        // Writes a few bytes where the app's imageUri points, which is where the camera would have
        // saved the photo.
        Files.write(new File(signUp.getApp().imageUri.getPath()).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 0x10});
        // An empty intent with RESULT_OK, because the photo is already in the file the app named
        // and the result carries no data.
        shadowOf(signUp).receiveResult(camera, Activity.RESULT_OK, new Intent());
        ProfessionalInfoActivity info = fillBothSteps(signUp, "Dr. Bob Stone", "2015550123", "CN-3001");
        // The certificate comes from a document picker app on the device.
        ComponentName picker = new ComponentName("com.example.files", "com.example.files.PickActivity");
        shadowOf(info.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("application/*");
        shadowOf(info.getPackageManager()).addIntentFilterForActivity(picker, filter);
        click(info, R.id.iv_upload_edu_cert);
        AppTesting.choose(R.id.popupDocument);
        // The intent the app started for a result is answered directly with the file's content Uri
        // as its data.
        Intent chooser = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(pickable("diploma.pdf")));
        // The form holds the certificate in firstDocument once it has read the returned Uri.
        until("the certificate picked", () -> info.firstDocument != null);
        click(info, R.id.btn_submit);
        // The submit's upload is only done once the server's store holds a doctor with that
        // e-mail.
        until("the account on the server", () -> server.store.find("doctors", "email", "bob@example.com") != null);

        JsonObject doctor = server.store.find("doctors", "email", "bob@example.com");
        assertEquals("Dr. Bob Stone", doctor.get("name").getAsString());
        assertEquals("CN-3001", doctor.get("council_number").getAsString());
    }

    @Test
    public void googleAccountSignsUpThenSignsInAgain() throws Exception {
        // An id no doctor in the store holds, so sign-in opens the sign-up form instead of Home.
        GoogleSignIn.deviceAccount = new GoogleSignInAccount("104729000000000000077", "ann@example.com", "Dr. Ann Lee", null);
        ((CountryCodePicker) signIn.findViewById(R.id.ccp)).setCountryForPhoneCode(1);
        click(signIn, R.id.google_login);
        answerSignInScreen(9001);
        Intent form = nextStarted(signIn);
        assertEquals(SignUpActivity.class.getName(), form.getComponent().getClassName());
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, form).setup().get();
        // The photo and a picture of the certificate are chosen from the gallery.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ann.jpg");
        File certificate = new File(RuntimeEnvironment.getApplication().getCacheDir(), "diploma.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 0x10});
        Files.write(certificate.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 0x20});
        click(signUp, R.id.ivAddPicture);
        AppTesting.choose(R.id.popupGallery);
        AppTesting.pick(signUp, photo);
        // The form's selected image is set once the gallery pick has been read.
        until("the photo on the form", () -> signUp.getAuthViewModel().selectedImage.getValue() != null);
        ProfessionalInfoActivity info = fillBothSteps(signUp, "Dr. Ann Lee", "2015550177", "CN-3002");
        click(info, R.id.iv_upload_edu_cert);
        AppTesting.choose(R.id.popupGallery1);
        AppTesting.pick(info, certificate);
        until("the certificate picked", () -> info.firstDocument != null);
        click(info, R.id.btn_submit);
        // A new account whose e-mail is not verified is sent to e-mail verification after the
        // submit.
        assertEquals(EmailVerificationActivity.class.getName(), nextStarted(info).getComponent().getClassName());

        // Once the back office has approved the new doctor, the same Google account signs in again as that doctor, whose
        // e-mail is still to be verified; the screens the sign-up opened are not the answer.
        server.store.find("doctors", "email", "ann@example.com").addProperty("is_verified", 1);
        // Drops every start the sign-up recorded, so the nextStarted check below can only see what
        // the new sign-in starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A new sign-in screen, assigned to the field so answerSignInScreen and staysSignedOut
        // work on it.
        signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(signIn, R.id.google_login);
        answerSignInScreen(9001);
        assertEquals(EmailVerificationActivity.class.getName(), nextStarted(signIn).getComponent().getClassName());
        // The second sign-in stores the Google id as social_id too.
        assertEquals("104729000000000000077", signIn.getSharedPreferences("AuthPrefs", 0).getString("social_id", ""));
    }

    @Test
    public void cancelledGoogleSignIn() throws Exception {
        // No device account is set, so the sign-in screen built by answerSignInScreen answers
        // without one.
        click(signIn, R.id.google_login);
        answerSignInScreen(9001);
        staysSignedOut();
    }

    @Test
    public void cancelledFacebookSignIn() throws Exception {
        // As with Google, no device user is set before the Facebook screen answers.
        click(signIn, R.id.facebook_login);
        answerSignInScreen(LoginManager.LOGIN_REQUEST_CODE);
        staysSignedOut();
    }
}
