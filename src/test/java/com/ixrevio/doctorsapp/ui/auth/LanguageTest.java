package com.ixrevio.doctorsapp.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.AppTesting.click;

import android.widget.TextView;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import app.locale.LocaleUtils;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.ixrevio.doctorsapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The language chosen on the first screens holds for the screens after. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /** What androidx.startup's InitializationProvider does when the process starts on a device. */
    @Before
    public void startLibraries() {
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(WorkManagerInitializer.class);
    }

    @Test
    public void frenchChosenOnTheWalkThroughHoldsOnSignInUntilSwitchedBack() {
        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        click(walkThrough, R.id.lsLanguage);
        assertEquals("fr", LocaleUtils.getCurrentLanguage(walkThrough));

        // On a device the system now gives every screen the app's locale; Robolectric's LocaleManager does not.
        RuntimeEnvironment.setQualifiers("fr");
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        assertTrue(((LabeledSwitch) signIn.findViewById(R.id.lsLanguage)).isOn());
        assertEquals("Nouvel utilisateur? S'inscrire", ((TextView) signIn.findViewById(R.id.btn_sign_up)).getText().toString());

        click(signIn, R.id.lsLanguage);
        assertEquals("en", LocaleUtils.getCurrentLanguage(signIn));
    }
}
