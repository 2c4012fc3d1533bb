/*
 * Applies the same iOS dynamic link settings as IosParamsConfigurator, an App Store ID and a
 * minimum version of "1.0", through its own static instance.
 */
package app.common;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.dynamiclinks.DynamicLink;

public final class IosParamsDefaults extends Lambda implements Function1 {
    public static final IosParamsDefaults instance = new IosParamsDefaults();

    private void invoke(DynamicLink.IosParameters.Builder params) {
        Intrinsics.checkNotNullParameter(params, "$this$iosParameters");
        params.setAppStoreId("YOUR_APP_STORE_ID");
        params.setMinimumVersion("1.0");
    }

    public IosParamsDefaults() {
        super(1);
    }

    /**
     * Returns Unit to meet the Function1 contract; the settings reach the builder only as side
     * effects.
     */
    @Override
    public final Object invoke(Object receiver) {
        this.invoke((DynamicLink.IosParameters.Builder) receiver);
        return Unit.INSTANCE;
    }
}
