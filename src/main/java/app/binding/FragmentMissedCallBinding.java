package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of fragment_missed_call, already looked up by the fragment; every argument is stored as
 * given.
 */
public final class FragmentMissedCallBinding {
    public final FrameLayout root;

    public final EmptyStateBinding emptyState;

    public final ProgressBar pageProgress;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    // kind is accepted but not stored by this binding.
    public FragmentMissedCallBinding(FrameLayout root, EmptyStateBinding emptyState, ProgressBar pageProgress, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, int kind) {
        this.root = root;
        this.emptyState = emptyState;
        this.pageProgress = pageProgress;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
