package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import app.common.BasePrefs;

import java.util.Locale;

import m0.f_2;
import m0.i_2;
import m0.l_2;

public final class LocalePreferences extends BasePrefs {
    public LocalePreferences(Context context) {
        super(context, "LocalePrefs");
    }

    /**
     * The stored "Language" wins. Otherwise the language of the first system locale is the
     * default. LocaleList exists only from API 24, so older versions read the single configuration
     * locale.
     */
    public final String readLanguage() {
        Configuration originalConfiguration = context.getResources().getConfiguration();
        i_2 systemLocales;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locales = f_2.a(originalConfiguration);
            systemLocales = new i_2(new l_2(locales));
        } else {
            systemLocales = i_2.a(originalConfiguration.locale);
        }

        Locale locale = systemLocales.c(0);
        String defaultLanguage = locale.getLanguage();
        return readString("Language", defaultLanguage);
    }
}
