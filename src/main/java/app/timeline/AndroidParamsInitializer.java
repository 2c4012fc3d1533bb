/*
 * Fills the Android part of a dynamic link. It is a stateless singleton lambda that receives the
 * AndroidParameters builder and writes one integer entry straight into that builder's parameter
 * bundle.
 */
package app.timeline;

import com.google.firebase.dynamiclinks.DynamicLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AndroidParamsInitializer extends Lambda implements Function1 {
    public static final AndroidParamsInitializer INSTANCE = new AndroidParamsInitializer();

    public AndroidParamsInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicLink.AndroidParameters.Builder receiver = (DynamicLink.AndroidParameters.Builder) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$androidParameters");
        // The entry goes into the bundle directly rather than through a builder setter, so the key
        // string must match the one the library reads when it builds the link.
        receiver.parameters.putInt("amv", 6);
        return Unit.INSTANCE;
    }
}
