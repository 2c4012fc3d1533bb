/*
 * Fills in the iOS part of a dynamic link. Its one shared instance sets the App Store ID and a
 * minimum app version of "1.0" on the iOS parameters builder that iosParameters passes in.
 */
package app.common;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.dynamiclinks.DynamicLink;

public final class IosParamsConfigurator extends Lambda implements Function1 {
    public static final IosParamsConfigurator instance = new IosParamsConfigurator();

    private void invoke(DynamicLink.IosParameters.Builder params) {
        Intrinsics.checkNotNullParameter(params, "$this$iosParameters");
        params.setAppStoreId("YOUR_APP_STORE_ID");
        params.setMinimumVersion("1.0");
    }

    public IosParamsConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        // The receiver must be an iOS parameters builder; the cast fails with ClassCastException
        // otherwise.
        this.invoke((DynamicLink.IosParameters.Builder) receiver);
        return Unit.INSTANCE;
    }
}
