/*
 * Robolectric tests of the signed-in doctor's own profile screens, each run against a fresh local
 * back end. doctor is doctor 1's row in the server's store: tests change it before a screen loads
 * and read it after a save, relying on it being the row the server serves and updates. The shows
 * helpers search the visible text views of a window, toast runs the main looper before reading the
 * latest toast, and picked writes a small file for the picker helpers to return. The edit tests
 * for email and phone read the real code from the store's otps map and first submit a different
 * code to check that a wrong one is refused.
 */
package com.ixrevio.doctorsapp.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.click;
import static testing.AppTesting.nextStarted;
import static testing.AppTesting.signIn;
import static testing.AppTesting.type;
import static testing.AppTesting.until;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonObject;
import com.ixrevio.doctorsapp.App;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.wallet.history.WalletHistoryActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import testing.AppTesting;

/** J65-J67 and J70: the signed-in doctor's own profile, its picture, its edit form and signature. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private BackendServer backend;
    /**
     * Kept from start so each test can seed values in the store and check what the back end saved.
     */
    private JsonObject doctor;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        doctor = backend.store.byId("doctors", 1);
        signIn("doctor@example.com", "secret123");
    }

    @After
    public void stop() {
        // Live subscriptions are closed before the back end stops.
        testing.AppTesting.closeLiveSubscriptions();
        backend.stop();
    }

    /**
     * Depth-first search of the view tree for a shown TextView whose text contains the string;
     * hidden views never match.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static String toast() {
        // Idling the main looper first lets a toast posted by a pending callback become the latest
        // one.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Writes a small file into the cache folder and returns it for AppTesting.pick.
     */
    static File picked(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        return file;
    }

    @Test
    public void ownProfileFromTheServerIsShown() {
        // Set before the activity is built, so the profile loaded from the server carries the
        // value.
        doctor.addProperty("hospitals", "Saint Luke Clinic");
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class).setup().get();
        until("profile shown", () -> shows(profile, "Saint Luke Clinic"));
        assertTrue(shows(profile, "Dr. Alice Martin"));
    }

    @Test
    public void eachControlDoesWhatItsIdSays() {
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class).setup().get();
        until("profile shown", () -> shows(profile, "Dr. Alice Martin"));
        click(profile, R.id.tv_view_more);
        assertEquals(WalletHistoryActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        click(profile, R.id.iv_share);
        Intent chooser = nextStarted(profile);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text inside the chooser must start with http.
        assertTrue(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).startsWith("http"));
        click(profile, R.id.change_profile);
        shadowOf(Looper.getMainLooper()).idle();
        // The picture button shows a popup list; the test expects two entries.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing() && menu.getContentView() instanceof ListView
                && ((ListView) menu.getContentView()).getAdapter().getCount() == 2);
    }

    @Test
    public void newPictureIsUploaded() throws Exception {
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class).setup().get();
        // The picture's menu, its gallery item, the photo picker; the copy the app makes of the pick is sent.
        profile.binding.optionsButton.performClick();
        AppTesting.choose(R.id.popupGallery);
        // The picked file goes back to the profile as the photo picker's result.
        AppTesting.pick(profile, picked("face.png"));
        until("the picture on the screen", () -> profile.binding.profileImageEdit.getVisibility() == View.VISIBLE);
        profile.binding.profileImageEdit.performClick();
        // The stored image path must end with the name of the copy the app made, which is the last
        // segment of imageUri.
        until("picture stored", () -> doctor.get("profile_image").getAsString().endsWith(profile.imageUri.getLastPathSegment()));
        App app = (App) RuntimeEnvironment.getApplication();
        // The app-wide profile data is reloaded afterwards and carries the same image name.
        until("profile reloaded", () -> app.profileData.getValue().getProfileImage().endsWith(profile.imageUri.getLastPathSegment()));
    }

    @Test
    public void editedProfileIsSavedAndShown() {
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        until("form filled", () -> ((TextView) edit.findViewById(R.id.edt_name)).getText().toString().equals("Dr. Alice Martin"));
        // Save sends neither e-mail, phone, doctor id nor licensing number (the first two change through their own
        // links): the four show their values and take neither the focus nor keys.
        String[] shown = {"doctor@example.com", "2015550101", "D0001", "CN-1001"};
        int[] ids = {R.id.edt_email, R.id.edt_phone_number, R.id.edt_id, R.id.edt_licensing_number};
        // For each read-only field, a focus request and a typed key must leave the text unchanged
        // and the field unfocused.
        for (int i = 0; i < ids.length; i++) {
            TextView field = edit.findViewById(ids[i]);
            field.requestFocus();
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
            edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7));
            assertEquals(shown[i], field.getText().toString());
            assertFalse(field.isFocused());
        }
        click(edit, R.id.tv_edit_email);
        assertEquals(com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        click(edit, R.id.tv_edit_phone_number);
        assertEquals(EditPhoneNumberActivity.class.getName(), nextStarted(edit).getComponent().getClassName());
        type(edit, R.id.edt_name, "Dr. Alice Moreau");
        // An empty city makes the save show the city-required toast and send nothing.
        type(edit, R.id.edt_city, "");
        click(edit, R.id.btn_submit);
        assertEquals(edit.getString(R.string.error_city_required), toast());
        type(edit, R.id.edt_city, "Lyon");
        click(edit, R.id.btn_submit);
        // The edit screen finishes only after a save succeeds.
        until("saved", edit::isFinishing);
        assertEquals("Dr. Alice Moreau", doctor.get("name").getAsString());
        assertEquals("Lyon", doctor.get("city").getAsString());
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class).setup().get();
        until("new name shown", () -> shows(profile, "Dr. Alice Moreau"));
    }

    @Test
    public void emailIsChangedWithTheCodeFromTheServerAndAWrongCodeRefused() {
        com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity edit =
                Robolectric.buildActivity(com.ixrevio.doctorsapp.ui.profile.editEmail.EditEmailActivity.class).setup().get();
        // The code field and the resend link wait for a code to be sent; the button then verifies.
        assertFalse(edit.findViewById(R.id.txt_pin_entry).isShown() || edit.findViewById(R.id.tvResendOTP).isShown());
        type(edit, R.id.etEmail, "alice.new@example.com");
        click(edit, R.id.btnSubmit);
        until("code sent", () -> edit.otpSent);
        assertTrue(edit.findViewById(R.id.txt_pin_entry).isShown() && shows(edit, edit.getString(R.string.send_new_code)));
        assertEquals(edit.getString(R.string.lbl_continue), ((TextView) edit.findViewById(R.id.btnSubmit)).getText().toString());
        // The real code is read from the store's otps map, keyed by the new email.
        String code = backend.store.otps.get("alice.new@example.com");
        // A wrong code is picked that always differs from the real one: "111111" when the real
        // code is "000000", and "000000" otherwise.
        type(edit, R.id.txt_pin_entry, code.equals("000000") ? "111111" : "000000");
        click(edit, R.id.btnSubmit);
        until("wrong code refused", () -> "The verification code is invalid.".equals(toast()));
        // The refused code leaves the stored email as it was.
        assertEquals("doctor@example.com", doctor.get("email").getAsString());
        type(edit, R.id.txt_pin_entry, code);
        click(edit, R.id.btnSubmit);
        until("changed", edit::isFinishing);
        assertEquals("alice.new@example.com", doctor.get("email").getAsString());
    }

    @Test
    public void phoneIsChangedWithTheCodeFromTheServerAndAWrongCodeRefused() {
        String before = doctor.get("phone_number").getAsString();
        EditPhoneNumberActivity edit = Robolectric.buildActivity(EditPhoneNumberActivity.class).setup().get();
        // The number shown is erased and the new one typed key by key.
        type(edit, R.id.edt_mobile, "");
        AppTesting.typeKeys(edit.findViewById(R.id.edt_mobile), "2015550199");
        click(edit, R.id.btnSubmit);
        until("code sent", () -> edit.otpRequested);
        String key = null;
        // The key may carry more than the bare number, so the code is taken from a key that ends
        // with it.
        for (String k : backend.store.otps.keySet()) if (k.endsWith("2015550199")) key = k;
        String code = backend.store.otps.get(key);
        type(edit, R.id.txt_pin_entry, code.equals("000000") ? "111111" : "000000");
        click(edit, R.id.btnSubmit);
        until("wrong code refused", () -> "The verification code is invalid.".equals(toast()));
        // After the wrong code, the stored number still equals its value from before the edit.
        assertEquals(before, doctor.get("phone_number").getAsString());
        type(edit, R.id.txt_pin_entry, code);
        click(edit, R.id.btnSubmit);
        until("screen closed", edit::isFinishing);
        assertEquals("2015550199", doctor.get("phone_number").getAsString());
    }

    @Test
    public void pickedSignatureIsUploaded() throws Exception {
        com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity upload =
                Robolectric.buildActivity(com.ixrevio.doctorsapp.ui.signature.UploadSignatureActivity.class).setup().get();
        click(upload, R.id.btnSelect);
        AppTesting.choose(R.id.popupGallery);
        AppTesting.pick(upload, picked("sign.png"));
        // selectedUri stops being Uri.EMPTY once the picked file is shown.
        until("the signature on the screen", () -> !Uri.EMPTY.equals(upload.selectedUri));
        click(upload, R.id.btnUpload);
        // The stored signature path must end with IMG_, digits and .jpg.
        until("signature stored", () -> doctor.get("signature").getAsString().matches(".*/IMG_\\d+\\.jpg"));
    }

    @Test
    public void deletedAccountCanNoLongerSignIn() {
        ViewProfileActivity profile = Robolectric.buildActivity(ViewProfileActivity.class).setup().get();
        profile.binding.deleteButton.performClick();
        // Confirms deletion with the dialog's own delete button.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        // The account is gone once the store no longer finds doctor 1.
        until("account deleted", () -> backend.store.byId("doctors", 1) == null);
        com.ixrevio.doctorsapp.ui.auth.SignInActivity signIn =
                Robolectric.buildActivity(com.ixrevio.doctorsapp.ui.auth.SignInActivity.class).setup().get();
        type(signIn, R.id.edt_email_or_mobile, "doctor@example.com");
        type(signIn, R.id.edt_password, "secret123");
        click(signIn, R.id.btnWtLogin);
        // Signing in with the old credentials is refused with the server's message, shown as a
        // toast.
        until("sign-in refused", () -> "These credentials do not match our records.".equals(toast()));
    }
}
