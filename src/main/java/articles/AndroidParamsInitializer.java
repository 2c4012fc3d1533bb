/*
 * Supplies the Android-parameter block of a dynamic link as a reusable, stateless Kotlin function
 * object that writes one integer into the builder's bundle.
 */
package articles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AndroidParamsInitializer extends Lambda<Unit> implements Function1<com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder, Unit> {
    public static final AndroidParamsInitializer INSTANCE;

    static {
        INSTANCE = new AndroidParamsInitializer();
    }

    public AndroidParamsInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(com.google.firebase.dynamiclinks.DynamicLink.AndroidParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$androidParameters");
        // Writes the integer 6 under the key amv straight into the builder's parameter bundle,
        // where it is read when the Android parameters are built.
        builder.parameters.putInt("amv", 6);
        return Unit.INSTANCE;
    }
}
