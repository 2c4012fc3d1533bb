/*
 * Handles the country chosen from the country list on the professional-info screen. It stores the
 * country on the activity, shows its flag emoji and name in the laboratory input, and saves the
 * country as JSON in the "LocalePrefs" preferences under "Country", so the choice outlasts the
 * screen.
 */
package com.ixrevio.doctorsapp.ui.auth.signUp;

import android.content.SharedPreferences;

import com.ixrevio.doctorsapp.entities.country.CountryItem;

import app.common.UtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.locale.CountryJsonConfig;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class CountryPickListener extends Lambda implements Function1 {
    public final ProfessionalInfoActivity activity;

    @Override
    public final Object invoke(Object obj) {
        CountryItem country = (CountryItem) obj;
        Intrinsics.checkNotNullParameter(country, "country");
        ProfessionalInfoActivity professionalInfoActivity = this.activity;
        professionalInfoActivity.selectedCountry = country;
        // Two spaces separate the flag, built from the country code, from the name.
        String s = UtilsKt.countryFlagEmoji(country.getCode()) + "  " + country.getName();
        professionalInfoActivity.binding.laboratoryInput.setText(s);
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferencesGetSharedPreferences = professionalInfoActivity.getSharedPreferences("LocalePrefs", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferencesGetSharedPreferences, "getSharedPreferences(...)");
        // The JSON format is Json.Default adjusted by CountryJsonConfig, using the serializer
        // generated for CountryItem.
        String s2 = JsonKt.Json(Json.Default, CountryJsonConfig.INSTANCE).encodeToString(CountryItem.Companion.serializer(), country);
        SharedPreferences.Editor editorEdit = sharedPreferencesGetSharedPreferences.edit();
        editorEdit.putString("Country", s2);
        // apply() writes in the background and does not report failure.
        editorEdit.apply();
        return Unit.INSTANCE;
    }

    public CountryPickListener(ProfessionalInfoActivity professionalInfoActivity) {
        // Arity 1 for Kotlin's Lambda base class.
        super(1);
        this.activity = professionalInfoActivity;
    }
}
