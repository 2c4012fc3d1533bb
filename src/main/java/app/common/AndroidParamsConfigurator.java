/*
 * Configures the Android part of a dynamic link. Its one shared instance is passed to
 * androidParameters as the block that receives the parameters builder, and it sets a minimum
 * installed app version code of 6.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.dynamiclinks.DynamicLink;

public final class AndroidParamsConfigurator extends Lambda implements Function1 {
    public static final AndroidParamsConfigurator instance = new AndroidParamsConfigurator();

    private void invoke(DynamicLink.AndroidParameters.Builder params) {
        Intrinsics.checkNotNullParameter(params, "$this$androidParameters");
        params.setMinimumVersion(6);
    }

    public AndroidParamsConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        // The generic entry casts the receiver, so anything other than an Android parameters
        // builder fails with ClassCastException; the result is always Unit.
        this.invoke((DynamicLink.AndroidParameters.Builder) receiver);
        return Unit.INSTANCE;
    }
}
