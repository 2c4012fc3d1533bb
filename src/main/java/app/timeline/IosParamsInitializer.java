/*
 * Fills the iOS part of a dynamic link. It is a stateless singleton lambda that writes two string
 * entries directly into the IosParameters builder's bundle.
 */
package app.timeline;

import com.google.firebase.dynamiclinks.DynamicLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IosParamsInitializer extends Lambda implements Function1 {
    public static final IosParamsInitializer INSTANCE = new IosParamsInitializer();

    public IosParamsInitializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicLink.IosParameters.Builder receiver = (DynamicLink.IosParameters.Builder) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$iosParameters");
        // The keys are written raw, so they must match what the library reads when it builds the
        // link.
        receiver.parameters.putString("isi", "YOUR_APP_STORE_ID");
        receiver.parameters.putString("imv", "1.1");
        return Unit.INSTANCE;
    }
}
