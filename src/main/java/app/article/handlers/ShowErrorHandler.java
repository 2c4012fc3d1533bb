/*
 * Callback for an error string: it dismisses the activity's progress indicator, then shows the
 * error in a toast.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;

public final class ShowErrorHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final ArticleReplyActivity activity;
    public ShowErrorHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity=activity;
    }
    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        // Throws if the error string is null, before the progress indicator is dismissed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "error");
        ArticleReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        UtilsKt.showActivityToast(activity, str);
        return kotlin.Unit.INSTANCE;
    }
}
