/*
 * Kotlin two-argument callback that opens ImageZoomActivity for a tapped banner. The first
 * argument (the position) is ignored. The second is cast to String and sent as the "url" extra, so
 * a non-String value throws ClassCastException.
 */
package articlereply;

import android.content.Intent;

import com.ixrevio.doctorsapp.ui.ImageZoomActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Opens a tapped banner image full screen.
 */
public final class BannerImageClickListener extends Lambda implements Function2 {
    public final ArticleReplyActivity activity;

    public BannerImageClickListener(ArticleReplyActivity activity) {
        // The arity passed to Lambda is 2, matching Function2.
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object position, Object url) {
        Intent intent = new Intent(activity, ImageZoomActivity.class);
        intent.putExtra("url", (String) url);
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
