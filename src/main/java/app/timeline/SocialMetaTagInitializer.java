/*
 * Fills the social preview section of a dynamic link from a timeline item. The title comes from
 * the item, the description from a shared reference, and the image URL is picked from the item's
 * media.
 */
package app.timeline;

import android.net.Uri;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import com.google.firebase.dynamiclinks.DynamicLink;
import app.logging.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class SocialMetaTagInitializer extends Lambda implements Function1 {
    public final TimelineResponseDataModel model;
    public final Ref.ObjectRef<String> descriptionRef;
    public final TimelineFragment owner;

    public SocialMetaTagInitializer(TimelineResponseDataModel timelineResponseDataModel, Ref.ObjectRef<String> objectRef, TimelineFragment timelineFragment) {
        super(1);
        this.model = timelineResponseDataModel;
        this.descriptionRef = objectRef;
        this.owner = timelineFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        DynamicLink.SocialMetaTagParameters.Builder receiver = (DynamicLink.SocialMetaTagParameters.Builder) obj;
        Intrinsics.checkNotNullParameter(receiver, "$this$socialMetaTagParameters");
        TimelineResponseDataModel timelineResponseDataModel = this.model;
        receiver.parameters.putString("st", timelineResponseDataModel.getTitle());
        // descriptionRef is read now, when the builder runs, so it carries whatever the reference
        // holds at this moment rather than its value at construction.
        receiver.parameters.putString("sd", this.descriptionRef.element);
        this.owner.getClass();
        // Preview image: thumbnail or first banner, else the video thumbnail, else the site icon
        String str = "https://www.site.example/favicon.ico";
        // The condition means "has a video or has no banner images". For example, with no video,
        // banners ["a.jpg"] and blank thumbImages, the else branch picks "a.jpg". A video with id
        // "abc" gives the YouTube thumbnail for abc. An empty video id keeps the site icon.
        if (timelineResponseDataModel.getArticleModel().hasVideo() || !(!timelineResponseDataModel.getBannerImages().isEmpty())) {
            if (timelineResponseDataModel.getArticleModel().videoId().length() > 0) {
                str = "https://img.youtube.com/vi/" + timelineResponseDataModel.getArticleModel().videoId() + "/0.jpg";
            }
        } else {
            String thumbImages = timelineResponseDataModel.getThumbImages();
            if (thumbImages == null || StringsKt.isBlank(thumbImages)) {
                // Index 0 exists here, because this branch is reached only when bannerImages is
                // non-empty.
                str = timelineResponseDataModel.getBannerImages().get(0);
                Intrinsics.checkNotNullExpressionValue(str, "get(...)");
            } else {
                str = thumbImages;
            }
        }
        AppLogger.INSTANCE.log("previewUrl: " + str);
        receiver.parameters.putParcelable("si", Uri.parse(str));
        return Unit.INSTANCE;
    }
}
