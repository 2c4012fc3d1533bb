/*
 * Kotlin lambda passed to Json { } that turns on three decoding options: unknown keys are skipped,
 * lenient syntax is accepted, and invalid input, such as null for a non-null field that has a
 * default, falls back to that default.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    public JsonConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder create = (kotlinx.serialization.json.JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(create, "$this$Json");
        create.setIgnoreUnknownKeys(true);
        create.setLenient(true);
        create.setCoerceInputValues(true);
        return Unit.INSTANCE;
    }
}
