/*
 * Fills in the social preview part of a dynamic link with the title, image address and description
 * given to the constructor. DynamicLinkBuilder creates one per link and passes it to
 * socialMetaTagParameters.
 */
package app.common;

import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.google.firebase.dynamiclinks.DynamicLink;

public final class SocialMetaTagConfigurator extends Lambda implements Function1 {

    public final String imageUrl;
    public final String title;
    public final String description;

    private void invoke(DynamicLink.SocialMetaTagParameters.Builder params) {
        Intrinsics.checkNotNullParameter(params, "$this$socialMetaTagParameters");
        params.setTitle(this.title);
        // The image text is parsed as a Uri without validation; Uri.parse throws
        // NullPointerException on null.
        params.setImageUrl(Uri.parse(this.imageUrl));
        params.setDescription(this.description);
    }

    public SocialMetaTagConfigurator(String title, String imageUrl, String description) {
        super(1);
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
    }

    @Override
    public final Object invoke(Object receiver) {
        this.invoke((DynamicLink.SocialMetaTagParameters.Builder) receiver);
        return Unit.INSTANCE;
    }
}
