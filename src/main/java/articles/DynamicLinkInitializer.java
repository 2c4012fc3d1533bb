/*
 * Configures a Firebase dynamic-link builder for sharing an article and starts creating its short
 * link. It stores the long link, the activity, the article and a shared description cell. In
 * invoke it sets the link and the domain prefix, applies the Android, iOS and social-tag
 * initializers, and then requests the short link, whose completion goes to ActionTaskListener.
 */
package articles;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity;

import app.events.ActionTaskListener;


public final class DynamicLinkInitializer extends Lambda<Unit> implements Function1<com.google.firebase.dynamiclinks.DynamicLink.Builder, Unit> {
    public final Uri link;
    public final DoctorArticlesActivity activity;
    public final TimelineResponseDataModel article;
    /**
     * Mutable cell shared with the caller; its element is read only when the social tags are built
     * inside invoke, so the description must be assigned before invoke runs.
     */
    public final Ref.ObjectRef<String> descriptionRef;

    public DynamicLinkInitializer(final Uri link, final DoctorArticlesActivity activity, final TimelineResponseDataModel article, final Ref.ObjectRef<String> descriptionRef) {
        super(1);
        this.link = link;
        this.activity = activity;
        this.article = article;
        this.descriptionRef = descriptionRef;
    }

    @Override
    public Unit invoke(final com.google.firebase.dynamiclinks.DynamicLink.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$dynamicLink");
        builder.parameters.putParcelable("link", this.link);
        builder.setDomainUriPrefix(this.activity.getString(R.string.app_domain_prefix_url));
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.androidParameters(builder, AndroidParamsInitializer.INSTANCE);
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.iosParameters(builder, "com.healthapp.app", IosParamsInitializer.INSTANCE);
        com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt.socialMetaTagParameters(builder, new SocialMetaTagsInitializer(this.article, this.descriptionRef, this.activity));
        // Runs last because the short link is built from the parameters set above; the result
        // arrives asynchronously through the task listener constructed with the activity and
        // selector 1.
        builder.buildShortDynamicLink().addOnCompleteListener(new ActionTaskListener(this.activity, 1));
        return Unit.INSTANCE;
    }
}
