/*
 * Checks the profile tab of the home screen: the wallet card, the language switch, the biometric
 * lock switch, the show-amount box and logout. start boots the backend, signs a doctor in,
 * launches Home with the intent signIn returns, selects the profile tab and waits until the
 * fragment is resumed with a view. Each test then clicks a control and checks the stored
 * preferences, the backend store or the next started activity.
 */
package app.ui.callbacks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.AppTesting.signIn;
import static testing.AppTesting.until;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.locale.LocaleUtils;
import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import testing.AppTesting;

/** J71-J73 and J76: the settings rows and the wallet card of the profile tab on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsTest {
    private BackendServer backend;
    private HomeActivity home;
    private ProfileFragment profile;

    @Before
    public void start() throws Exception {
        backend = AppTesting.startBackend();
        home = Robolectric.buildActivity(HomeActivity.class, signIn("doctor@example.com", "secret123")).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_nav_view)).setSelectedItemId(R.id.menu_profile);
        profile = home.profileFragment;
        // Selecting the tab is not enough; the fragment must be resumed with its view created
        // before its screen binding is read.
        until("the profile tab", () -> profile.isResumed() && profile.getView() != null);
    }

    @After
    public void stop() {
        testing.AppTesting.closeLiveSubscriptions();
        backend.stop();
    }

    /**
     * Session and lock settings live in the AuthPrefs preferences, opened in private mode (0).
     */
    private static SharedPreferences auth() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("AuthPrefs", 0);
    }

    /** J76: the wallet card shows its word and opens the wallet summary. */
    @Test
    public void walletCardOpensTheWalletSummary() {
        // The card's first child is its label.
        android.widget.TextView word = (android.widget.TextView) ((android.view.ViewGroup) profile.screen.viewMoreCard).getChildAt(0);
        assertEquals(home.getString(R.string.wallet), word.getText().toString());
        // isShown alone would pass for a zero-height view, so the height is checked too.
        assertTrue(profile.screen.viewMoreCard.isShown() && profile.screen.viewMoreCard.getHeight() > 0);
        profile.screen.viewMoreCard.performClick();
        assertEquals(com.ixrevio.doctorsapp.ui.wallet.summary.WalletSummaryActivity.class.getName(),
                AppTesting.nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void languageSwitchIsRecordedByTheServerAndReopensHomeInFrench() {
        // One click switches to French, and the server must record fr in the doctor's language
        // field.
        profile.screen.languageSwitch.performClick();
        until("the server's record", () -> backend.store.byId("doctors", 1).has("language")
                && backend.store.byId("doctors", 1).get("language").getAsString().equals("fr"));
        Intent[] started = new Intent[1];
        // Started intents without a component are skipped until one names an activity.
        until("home reopened", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null) started[0] = i;
            return started[0] != null;
        });
        Intent next = started[0];
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("changeLanguage", false));
        assertEquals("fr", LocaleUtils.getCurrentLanguage(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void biometricSwitchTurnsTheAppLockOnAndOff() {
        // The lock starts off after sign-in; each click toggles the stored flag once the main
        // looper has idled.
        assertFalse(auth().getBoolean("biometric_lock", false));
        profile.screen.biometricSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth().getBoolean("biometric_lock", false));
        profile.screen.biometricSwitch.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(auth().getBoolean("biometric_lock", false));
    }

    /** J72: Show amount starts ticked, as the amount shows; the first press hides it. */
    @Test
    public void showAmountHidesTheAmountOnTheFirstPress() {
        assertTrue(profile.screen.amountText.isShown());
        profile.screen.showAmountCheckBox.performClick();
        // The first press unticks the box and hides the amount.
        assertFalse(profile.screen.amountText.isShown());
    }

    @Test
    public void confirmedLogoutEndsTheSessionOnTheServer() {
        String token = auth().getString("access_token", "");
        // The stored token must be a live session on the backend before logout.
        assertTrue(backend.store.tokens.containsKey(token));
        profile.screen.logOutLayout.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logout asks for confirmation; only the positive button goes ahead.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both the server's session and the locally stored token must be gone.
        until("the server's session closed", () -> !backend.store.tokens.containsKey(token));
        until("the stored session cleared", () -> auth().getString("access_token", "").isEmpty());
    }
}
