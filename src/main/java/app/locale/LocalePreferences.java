/*
 * Reads the saved language code from the LocalePrefs store under the key Language, falling back to
 * the language of the first system locale.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import app.common.BasePrefs;

import java.util.Locale;

import androidx.core.os.LocaleListCompat;

public final class LocalePreferences extends BasePrefs {
    public LocalePreferences(Context context) {
        super(context, "LocalePrefs");
    }

    public final String readLanguage() {
        Configuration originalConfiguration = context.getResources().getConfiguration();
        LocaleListCompat systemLocales;
        // API 24 and later expose the whole locale list; older releases expose only the single
        // locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = originalConfiguration.getLocales();
            systemLocales = LocaleListCompat.wrap(locales);
        } else {
            systemLocales = LocaleListCompat.create(originalConfiguration.locale);
        }

        // Entry 0 is the top preference, and only its language part is kept; for example, fr-CA
        // gives fr.
        Locale locale = systemLocales.get(0);
        String defaultLanguage = locale.getLanguage();
        return readString("Language", defaultLanguage);
    }
}
