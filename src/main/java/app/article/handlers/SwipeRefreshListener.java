/*
 * On a pull-to-refresh gesture, clears the detail screen's comments and then loads them again with
 * the stored forceRefresh flag.
 */
package app.article.handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DetailScreenActivity activity;
    public final boolean forceRefresh;

    @Override
    public final void onRefresh() {
        DetailScreenActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // Clearing runs before the load starts.
        activity.clearComments();
        DetailScreenActivity.loadComments(activity, forceRefresh);
    }

    public SwipeRefreshListener(DetailScreenActivity activity, boolean forceRefresh) {
        this.activity = activity;
        this.forceRefresh = forceRefresh;
    }
}
