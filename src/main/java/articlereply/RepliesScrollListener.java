/*
 * On every scroll change, measures how far the reply list's bottom lies below the visible end of
 * the scroll view. The next page is requested when that gap is zero or less, no load is in flight,
 * and fewer items are shown than totalReplies.
 */
package articlereply;

import android.view.ViewTreeObserver;

import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity$g;

/**
 * Loads the next page of replies when the scroll view reaches the end of the reply list.
 */
public final class RepliesScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ArticleReplyActivity activity;

    public RepliesScrollListener(ArticleReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged() {
        ArticleReplyActivity activity = this.activity;
        // Example: list bottom 2000, scrollY 1200 and height 800 give 2000 − 2000 = 0, so the end
        // is in view and a load may start.
        int bottom = activity.binding.rvReplies.getBottom()
                - (activity.binding.nestedScrollView.getScrollY() + activity.binding.nestedScrollView.getHeight());
        if (bottom <= 0 && !activity.isLoading && activity.adapter.items.size() < activity.totalReplies) {
            activity.page++;
            // Set before the request, so the stream of scroll events does not request the same
            // page again. It is not reset here.
            activity.isLoading = true;
            activity.getReplies(activity.page, new ArticleReplyActivity$g(activity));
        }
    }
}
