/*
 * Json builder lambda with the same three settings as JsonConfigurer; the shared INSTANCE lets one
 * object serve every caller.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JsonLenientConfigurer extends Lambda implements Function1 {
    public static final JsonLenientConfigurer INSTANCE = new JsonLenientConfigurer();

    public JsonLenientConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        kotlinx.serialization.json.JsonBuilder create = (kotlinx.serialization.json.JsonBuilder) obj;
        Intrinsics.checkNotNullParameter(create, "$this$Json");
        create.setIgnoreUnknownKeys(true);
        // Lenient mode accepts unquoted keys and string values that strict JSON rejects.
        create.setLenient(true);
        create.setCoerceInputValues(true);
        return Unit.INSTANCE;
    }
}
