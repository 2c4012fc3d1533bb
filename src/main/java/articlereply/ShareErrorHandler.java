/*
 * Error callback for building the share link. It calls dismissActivityProgress, then passes the
 * argument, cast to String, to showActivityToast; a non-String argument throws ClassCastException.
 */
package articlereply;

import app.common.UtilsKt;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows why the share link could not be made.
 */
public final class ShareErrorHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    public ShareErrorHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        UtilsKt.dismissActivityProgress(activity);
        UtilsKt.showActivityToast(activity, (String) o);
        return Unit.INSTANCE;
    }
}
