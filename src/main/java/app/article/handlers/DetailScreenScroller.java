/*
 * Runs a deferred step on the article detail screen, chosen by an action code. Codes 0 and 1
 * smoothly scroll the content scroll view so that tvCount3's offset becomes the scroll position.
 * Any other code reveals the root layout.
 */
package app.article.handlers;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import app.binding.PostDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DetailScreenScroller implements Runnable {
    public final int action;
    public final DetailScreenActivity activity;
    public DetailScreenScroller(DetailScreenActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void run() {

        int action = this.action;
        DetailScreenActivity activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "");
                PostDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getY is the view's offset within its parent, truncated to an int, and is used
                // directly as the target scroll position.
                int totalViewCount = (int) binding.tvCount3.getY();
                NestedScrollView nestedScrollView = binding.nsvContent;
                // smoothScrollBy takes deltas, so the current scroll is subtracted. With tvCount3
                // at y 1200 and the view scrolled to 300, it scrolls down by 900 and horizontally
                // back to x 0.
                int scrollX = 0 - nestedScrollView.getScrollX();
                int scrollY = totalViewCount - nestedScrollView.getScrollY();
                nestedScrollView.smoothScrollBy(scrollX, scrollY);

                break;
            }
            // Repeats the steps of action 0, so both codes end at the same scroll position.
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "");
                PostDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int totalViewCount = (int) binding.tvCount3.getY();
                NestedScrollView nestedScrollView = binding.nsvContent;
                int scrollX = 0 - nestedScrollView.getScrollX();
                int scrollY = totalViewCount - nestedScrollView.getScrollY();
                nestedScrollView.smoothScrollBy(scrollX, scrollY);

                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "");
                PostDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Any code other than 0 or 1 lands here and only makes clRoot visible.
                binding.clRoot.setVisibility(View.VISIBLE);
                break;
            }
        }

    }
}
