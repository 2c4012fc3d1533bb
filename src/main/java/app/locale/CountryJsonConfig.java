/*
 * Shared builder block for kotlinx.serialization Json. Unknown keys are ignored, invalid values
 * such as null for a non-null field fall back to defaults, and parsing is lenient.
 */
package app.locale;

import kotlin.Unit;

import kotlinx.serialization.json.JsonBuilder;

import kotlin.jvm.internal.Lambda;

public final class CountryJsonConfig extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final CountryJsonConfig INSTANCE = new CountryJsonConfig();

    public CountryJsonConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        JsonBuilder builder = (JsonBuilder) o;
        builder.setIgnoreUnknownKeys(true);
        builder.setCoerceInputValues(true);
        builder.setLenient(true);
        return Unit.INSTANCE;
    }
}
