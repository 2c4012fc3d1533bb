/*
 * Supplies the iOS-parameter block of a dynamic link as a stateless singleton function that writes
 * two fixed strings into the builder's bundle.
 */
package articles;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IosParamsInitializer extends Lambda<Unit> implements Function1<com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder, Unit> {
    public static final IosParamsInitializer INSTANCE;

    static {
        INSTANCE = new IosParamsInitializer();
    }

    public IosParamsInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(com.google.firebase.dynamiclinks.DynamicLink.IosParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$iosParameters");
        // Both values go straight into the builder's parameter bundle under the keys isi and imv,
        // and are read when the iOS parameters are built.
        BaseBundle bundle = builder.parameters;
        bundle.putString("isi", "YOUR_APP_STORE_ID");
        bundle.putString("imv", "1.1");
        return Unit.INSTANCE;
    }
}
