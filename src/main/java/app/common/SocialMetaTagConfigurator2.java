/*
 * Social meta tag block that sets nothing. It only checks that the builder is non-null, so links
 * using it get no title, description or image from here. A single shared instance is used.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SocialMetaTagConfigurator2 extends Lambda implements Function1 {
    public static final SocialMetaTagConfigurator2 INSTANCE = new SocialMetaTagConfigurator2();

    public SocialMetaTagConfigurator2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters.Builder) obj, "$this$socialMetaTagParameters");
        return Unit.INSTANCE;
    }
}
