/*
 * Configures a Firebase dynamic link for sharing a timeline item. Acting as the builder's receiver
 * lambda, it sets the target link and the domain prefix. It then fills the Android, iOS and social
 * preview sections through separate initializer lambdas. Finally it requests a short link, and the
 * request's completion goes to a CallbackHandler on the fragment.
 */
package app.timeline;

import android.net.Uri;

import com.google.firebase.dynamiclinks.ktx.FirebaseDynamicLinksKt;
import com.google.firebase.dynamiclinks.DynamicLink;
import app.events.CallbackHandler;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class DynamicLinkCreator extends Lambda implements Function1 {
    public final Uri link;
    public final TimelineFragment owner;
    public final TimelineResponseDataModel model;
    public final Ref.ObjectRef<String> descriptionRef;

    public DynamicLinkCreator(Uri uri, TimelineFragment timelineFragment, TimelineResponseDataModel timelineResponseDataModel, Ref.ObjectRef<String> objectRef) {
        super(1);
        this.link = uri;
        this.owner = timelineFragment;
        this.model = timelineResponseDataModel;
        this.descriptionRef = objectRef;
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicLink.Builder receiver = (DynamicLink.Builder) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$dynamicLink");
        receiver.parameters.putParcelable("link", this.link);
        TimelineFragment timelineFragment = this.owner;
        // The prefix is read from a string resource through the fragment, so the fragment must be
        // attached to a context when this runs.
        receiver.setDomainUriPrefix(timelineFragment.getString(R.string.app_domain_prefix_url));
        FirebaseDynamicLinksKt.androidParameters(receiver, AndroidParamsInitializer.INSTANCE);
        FirebaseDynamicLinksKt.iosParameters(receiver, "com.example.app", IosParamsInitializer.INSTANCE);
        // The preview block gets the same model and descriptionRef, so the preview describes the item
        // being shared.
        FirebaseDynamicLinksKt.socialMetaTagParameters(receiver, new SocialMetaTagInitializer(this.model, this.descriptionRef, timelineFragment));
        // The short-link request comes last, after every parameter above is in the builder. Its
        // result arrives asynchronously at the completion listener.
        receiver.buildShortDynamicLink().addOnCompleteListener(new CallbackHandler(timelineFragment, 2));
        return Unit.INSTANCE;
    }
}
