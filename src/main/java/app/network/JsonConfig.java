/*
 * Configures kotlinx JSON to accept non-strict input, skip unknown keys, replace null for
 * non-nullable properties or unknown enum values with defaults, and write properties even when
 * they hold default values; returns Unit to fit the Json builder lambda.
 */
package app.network;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the options of the JSON builder used by the API converter.
 */
public final class JsonConfig extends Lambda<Unit> implements kotlin.jvm.functions.Function1<kotlinx.serialization.json.JsonBuilder, Unit> {
    public static final JsonConfig instance = new JsonConfig();

    public JsonConfig() {
        super(1);
    }

    @Override
    public final Unit invoke(kotlinx.serialization.json.JsonBuilder builder) {
        kotlinx.serialization.json.JsonBuilder Json = builder;
        Intrinsics.checkNotNullParameter(Json, "$this$Json");
        Json.setLenient(true);
        Json.setIgnoreUnknownKeys(true);
        Json.setCoerceInputValues(true);
        Json.setEncodeDefaults(true);
        return Unit.INSTANCE;
    }
}
