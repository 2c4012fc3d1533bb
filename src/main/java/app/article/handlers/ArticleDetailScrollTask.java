/*
 * Runnable for the article detail screen that either shows the loading indicator (action 0) or,
 * for any other action code, smooth-scrolls the content so that tvCount3 reaches the top. Both
 * branches need the activity's binding to be set and throw UninitializedPropertyAccessException
 * otherwise.
 */
package app.article.handlers;

import androidx.core.widget.NestedScrollView;

import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import app.binding.PostDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailScrollTask implements Runnable {
    public final int action;
    public final DetailScreenActivity activity;

    @Override
    public final void run() {
        switch (action) {
            case 0:
                final DetailScreenActivity detailScreenActivity = activity;
                int i = DetailScreenActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(detailScreenActivity, "this$0");
                PostDetailBinding postDetailBinding = detailScreenActivity.binding;
                if (postDetailBinding != null) {
                    // 0 is View.VISIBLE; the default branch of ArticleDetailViewToggleTask hides
                    // the same indicator again.
                    postDetailBinding.pbLoading.setVisibility(0);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                final DetailScreenActivity detailScreenActivity2 = activity;
                int i2 = DetailScreenActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(detailScreenActivity2, "this$0");
                PostDetailBinding postDetailBinding2 = detailScreenActivity2.binding;
                if (postDetailBinding2 != null) {
                    // smoothScrollBy takes deltas, so each target becomes an offset from the
                    // current position: horizontally back to x 0, vertically to tvCount3's y. E.g.
                    // scrollX 0, scrollY 300 and a y of 1200 give smoothScrollBy(0, 900), ending
                    // at 1200.
                    int scrollX = 0 - postDetailBinding2.nsvContent.getScrollX();
                    int y = (int) postDetailBinding2.tvCount3.getY();
                    NestedScrollView nestedScrollView = postDetailBinding2.nsvContent;
                    nestedScrollView.smoothScrollBy(scrollX, y - nestedScrollView.getScrollY());
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public ArticleDetailScrollTask(DetailScreenActivity detailScreenActivity, int i) {
        action = i;
        activity = detailScreenActivity;
    }
}
