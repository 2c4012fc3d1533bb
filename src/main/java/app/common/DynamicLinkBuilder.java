/*
 * Builds a short dynamic link when invoked with a DynamicLink.Builder. It sets the long link and
 * the domain prefix from resources, adds Android and iOS parameters chosen by isDebug, adds social
 * preview tags, then requests a short link. Nothing is returned: the outcome goes asynchronously
 * to DynamicLinkCompleteListener, which receives the two callbacks and the context. The
 * constructor only stores values, so no request starts until invoke runs.
 */
package app.common;

import android.content.Context;
import android.net.Uri;

import com.ixrevio.doctorsapp.R;

import app.links.DynamicLinkCompleteListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.dynamiclinks.DynamicLink;

public final class DynamicLinkBuilder extends Lambda implements Function1 {

    public final Uri link;
    public final Context context;
    public final boolean isDebug;
    public final String socialTitle;
    public final String socialImageUrl;
    public final String socialDescription;
    public final Function1<Uri, Unit> onSuccess;
    public final Function1<String, Unit> onFailure;

    private void invoke(DynamicLink.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$dynamicLink");
        // The link is rebuilt from its string form before it is set on the builder.
        Uri parsedLink = Uri.parse(this.link.toString());
        builder.setLink(parsedLink);
        builder.setDomainUriPrefix(this.context.getString(R.string.app_domain_prefix_url));
        // isDebug selects the Android package name here and the iOS bundle ID on the next line;
        // the shared configurators supply the other settings for each platform.
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.androidParameters(builder, this.isDebug ? "com.acmehealth" : "com.acmehealth.doctorsapp", AndroidParamsConfigurator.instance);
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.iosParameters(builder, this.isDebug ? "com.acmehealth.app" : "com.acmehealth.doctor", IosParamsConfigurator.instance);
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.socialMetaTagParameters(builder, new SocialMetaTagConfigurator(this.socialTitle, this.socialImageUrl, this.socialDescription));
        // The listener runs after the request finishes, so any reaction to the result happens
        // after this method has returned.
        builder.buildShortDynamicLink().addOnCompleteListener(new DynamicLinkCompleteListener(this.onSuccess, this.onFailure, this.context));
    }

    public DynamicLinkBuilder(Context context, Uri link, String socialTitle, String socialImageUrl, String socialDescription, Function1 onSuccess, Function1 onFailure, boolean isDebug) {
        super(1);
        this.context = context;
        this.link = link;
        this.socialTitle = socialTitle;
        this.socialImageUrl = socialImageUrl;
        this.socialDescription = socialDescription;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.isDebug = isDebug;
    }

    @Override
    public final Object invoke(Object receiver) {
        this.invoke((DynamicLink.Builder) receiver);
        return Unit.INSTANCE;
    }
}
