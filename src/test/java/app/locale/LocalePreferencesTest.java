/*
 * Checks that LocalePreferences reports the device language until a value is stored under
 * Language, after which the stored value wins.
 */
package app.locale;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocalePreferencesTest {
    @Test
    @Config(qualifiers = "fr")
    public void storedLanguageWinsOverTheSystemLocale() {
        // The fr qualifier makes the device locale French.
        LocalePreferences prefs = new LocalePreferences(RuntimeEnvironment.getApplication());
        assertEquals("fr", prefs.readLanguage());

        prefs.writeString("Language", "en");
        assertEquals("en", prefs.readLanguage());
    }
}
