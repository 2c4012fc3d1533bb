package articlereply;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

/**
 * Posted once the content is laid out: scrolls the page back to its top.
 */
public final class ScrollRunnable implements Runnable {
    public final ArticleReplyActivity activity;
    public final int type;

    public ScrollRunnable(ArticleReplyActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void run() {
        activity.binding.nestedScrollView.scrollTo(0, 0);
    }
}
