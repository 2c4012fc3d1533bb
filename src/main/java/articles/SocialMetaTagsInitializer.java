/*
 * Fills the social preview tags of a dynamic link with the article title, the description taken
 * from a shared cell, and a preview image URL. For articles without video the image is the
 * thumbnail or the first banner, a YouTube thumbnail is used when a video id exists, and a fixed
 * icon is used otherwise.
 */
package articles;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;
import com.ixrevio.doctorsapp.ui.article.doctorArticles.DoctorArticlesActivity;

import kotlin.text.StringsKt;

public final class SocialMetaTagsInitializer extends Lambda<Unit> implements Function1<com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters.Builder, Unit> {
    public final TimelineResponseDataModel article;
    public final DoctorArticlesActivity activity;
    public final Ref.ObjectRef<String> descriptionRef;

    public SocialMetaTagsInitializer(final TimelineResponseDataModel article, final Ref.ObjectRef<String> descriptionRef, final DoctorArticlesActivity activity) {
        super(1);
        this.article = article;
        this.descriptionRef = descriptionRef;
        this.activity = activity;
    }

    @Override
    public Unit invoke(final com.google.firebase.dynamiclinks.DynamicLink.SocialMetaTagParameters.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$socialMetaTagParameters");
        String title = this.article.getTitle();
        Bundle bundle = builder.parameters;
        bundle.putString("st", title);
        // Reads the cell's current element at invoke time, so a null element is stored as a null
        // description.
        bundle.putString("sd", this.descriptionRef.element);
        String s;
        // Example: with no video, banners [a.jpg] and a blank thumb, the result is a.jpg. An
        // article with video skips to the video-id check even if it has banners, and so does one
        // with no banners.
        if (!this.article.getArticleModel().hasVideo() && !this.article.getBannerImages().isEmpty()) {
            s = this.article.getThumbImages();
            // fall back to the first banner when there is no usable thumbnail
            if (s == null || StringsKt.isBlank(s)) {
                Object firstBanner = this.article.getBannerImages().get(0);
                Intrinsics.checkNotNullExpressionValue(firstBanner, "get(...)");
                s = (String) firstBanner;
            }
        } else if (this.article.getArticleModel().videoId().length() > 0) {
            s = "https://img.youtube.com/vi/" + this.article.getArticleModel().videoId() + "/0.jpg";
        } else {
            s = "https://www.healthapp.example/favicon.ico";
        }
        timber.log.Timber.Forest.d("previewUrl: " + s);
        // Uri.parse accepts the chosen string without validating it before it is stored as the
        // preview image.
        bundle.putParcelable("si", Uri.parse(s));
        return Unit.INSTANCE;
    }
}
