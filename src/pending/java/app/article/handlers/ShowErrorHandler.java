package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;

/**
 * Error callback: hides the progress indicator, then shows the error text as a toast.
 */
public final class ShowErrorHandler extends qk.l_2 implements pk.l_2 {

    public final ArticleReplyActivity activity;
    public ShowErrorHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity=activity;
    }
    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        qk.k_2.e(str, "error");
        ArticleReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        UtilsKt.showActivityToast(activity, str);
        return ck.z_2.a;
    }
}
