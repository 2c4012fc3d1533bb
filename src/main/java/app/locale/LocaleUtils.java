/*
 * Stores, reads and applies the app language, and reads the saved country. On API 33 and later,
 * per-app locales from LocaleManager take priority; otherwise the Language value in LocalePrefs is
 * used, else the system language. applyLocale turns a code into a Locale and returns a context
 * configured for it.
 */
package app.locale;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;


import com.ixrevio.doctorsapp.entities.country.CountryItem;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;

import java.util.List;
import java.util.Locale;

import kotlinx.serialization.json.JsonKt;

import kotlin.text.StringsKt;

public final class LocaleUtils {

    /**
     * Writes the same file and key that LocalePreferences reads, then applies the locale. The
     * context applyLocale returns is dropped, so only the default Locale and, on API 33+, the app
     * locales change here.
     */
    public static void saveLanguage(Context context, String languageCode) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("LocalePrefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("Language", languageCode).apply();

        // Update app locale
        applyLocale(context, languageCode);
    }

    /**
     * Reads a country saved as JSON under Country. An empty or missing value gives the CAMEROON /
     * CM default, and malformed JSON makes decodeFromString throw.
     */
    public static CountryItem getSavedCountry(ProfessionalInfoActivity context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences("LocalePrefs", Context.MODE_PRIVATE);
        String jsonCountryItem = sharedPreferences.getString("Country", "");
        if (jsonCountryItem == null) {
            jsonCountryItem = "";
        }

        return jsonCountryItem.length() > 0
                ? JsonKt.Json(kotlinx.serialization.json.Json.Default, LanguageJsonConfig.INSTANCE).decodeFromString(CountryItem.Companion.serializer(), jsonCountryItem)
                : new CountryItem("CAMEROON", "CM");
    }

    public static String getCurrentLanguage(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LocaleManager localeManager = context.getSystemService(LocaleManager.class);
            LocaleList appLocales = localeManager.getApplicationLocales();

            if (appLocales.isEmpty()) {
                LocalePreferences preferences = new LocalePreferences(context);
                return preferences.readLanguage();
            } else {
                return appLocales.get(0).getLanguage();
            }
        } else {
            LocalePreferences preferences = new LocalePreferences(context);
            return preferences.readLanguage();
        }
    }

    public static Context wrapContext(Context context) {
        String savedLanguage = getCurrentLanguage(context);
        return applyLocale(context, savedLanguage);
    }

    public static Context applyLocale(Context context, String languageCode) {
        // language[-country[-variant]]
        List<String> parts = StringsKt.split(languageCode, new String[]{"-"}, false, 0);
        Locale locale;
        switch (parts.size()) {
            case 1:
                locale = new Locale(parts.get(0));
                break;
            case 2:
                locale = new Locale(parts.get(0), parts.get(1));
                break;
            case 3:
                locale = new Locale(parts.get(0), parts.get(1), parts.get(2));
                break;
            default:
                locale = new Locale(languageCode);
                break;
        }

        // Changes the JVM-wide default used by formatting calls that take no Locale.
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy, so the resources' own configuration is left untouched.
        Configuration configuration = new Configuration(resources.getConfiguration());

        // On API 33+ the locale goes to LocaleManager and the copy keeps its old locale, so the
        // returned context is not localized by this call. Below 33, the copy carries the new
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager.class)
                    .setApplicationLocales(new LocaleList(locale));
        } else {
            configuration.setLocale(locale);
        }

        // Callers must use the returned context to get localized resources.
        return context.createConfigurationContext(configuration);
    }

    /**
     * The file a file:// uri points to; the app's picked and cropped images are saved as files
     * before their uri is handed on.
     */
    public static java.io.File uriToFile(android.net.Uri uri) {
        // getPath gives the decoded path without the scheme, so a content uri yields a path that
        // need not exist as a file.
        return new java.io.File(uri.getPath());
    }
}
