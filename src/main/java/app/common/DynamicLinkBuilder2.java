/*
 * Configuration block that builds a short dynamic link pointing at a given URI. When invoked with
 * a link builder, it sets the target link and the domain prefix, picks Android and iOS app
 * identifiers by the debug flag, and applies empty social meta tags. It then starts building the
 * short link and hands the asynchronous outcome to DynamicLinkListener1 together with both
 * callbacks.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import app.listeners.DynamicLinkListener1;

import com.google.android.gms.tasks.Task;
import com.ixrevio.doctorsapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DynamicLinkBuilder2 extends Lambda implements Function1 {
    public final Uri uri;
    public final Context context;
    public final boolean isDebug;
    public final Function1<Uri, Unit> onLinkCreated;
    public final Function1<String, Unit> onError;

    public DynamicLinkBuilder2(Context context, Uri uri, Function1 onLinkCreated, Function1 onError, boolean isDebug) {
        super(1);
        this.uri = uri;
        this.context = context;
        this.isDebug = isDebug;
        this.onLinkCreated = onLinkCreated;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj) {
        com.google.firebase.dynamiclinks.DynamicLink.Builder $this$dynamicLink = (com.google.firebase.dynamiclinks.DynamicLink.Builder) obj;
        Intrinsics.checkNotNullParameter($this$dynamicLink, "$this$dynamicLink");
        // The URI is parsed again from its own string form before it is used as the link.
        Uri parse = Uri.parse(this.uri.toString());
        // Target link of the dynamic link
        $this$dynamicLink.setLink(parse);
        Context context = this.context;
        $this$dynamicLink.setDomainUriPrefix(context.getString(R.string.app_domain_prefix_url));

        // When isDebug is false, the release Android package and iOS bundle IDs are used; when it
        // is true, the debug ones are used. Both calls apply the shared default parameter blocks.
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.androidParameters($this$dynamicLink, !this.isDebug ? "com.ixrevio.doctorsapp" : "com.ixrevio", AndroidParamsDefaults.instance);
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.iosParameters($this$dynamicLink, !this.isDebug ? "com.ixrevio.doctor" : "com.ixrevio.app", IosParamsDefaults.instance);
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.socialMetaTagParameters($this$dynamicLink, SocialMetaTagConfigurator2.INSTANCE);

        Task task = $this$dynamicLink.buildShortDynamicLink();
        final Function1<String, Unit> onError = this.onError;
        final Function1<Uri, Unit> onLinkCreated = this.onLinkCreated;

        // The method returns right away. The outcome arrives later through this listener, which
        // receives both callbacks and the context.
        task.addOnCompleteListener(new DynamicLinkListener1(1, onLinkCreated, onError, context));

        return Unit.INSTANCE;
    }
}
