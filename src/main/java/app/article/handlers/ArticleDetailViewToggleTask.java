/*
 * Runnable that hides one part of the article detail screen chosen by action code: 0 removes the
 * root layout, any other value removes the loading indicator. It reads the activity's binding only
 * when run, so it must run after that binding is set.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import app.binding.PostDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleDetailViewToggleTask implements Runnable {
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
                    // 8 is View.GONE, so the root also stops taking layout space, not just stops
                    // drawing.
                    postDetailBinding.clRoot.setVisibility(8);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                final DetailScreenActivity detailScreenActivity2 = activity;
                Intrinsics.checkNotNullParameter(detailScreenActivity2, "this$0");
                PostDetailBinding postDetailBinding2 = detailScreenActivity2.binding;
                if (postDetailBinding2 != null) {
                    // Undoes the VISIBLE state set by action 0 of ArticleDetailScrollTask.
                    postDetailBinding2.pbLoading.setVisibility(8);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }

    public ArticleDetailViewToggleTask(DetailScreenActivity detailScreenActivity, int i) {
        action = i;
        activity = detailScreenActivity;
    }
}
