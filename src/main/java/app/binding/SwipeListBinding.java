/*
 * Holds the views of a swipe-to-refresh list: a refresh layout around a RecyclerView, a progress
 * bar and an included empty-state binding, all set once in the constructor.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.EmptyStateBinding;

public final class SwipeListBinding {
    public final FrameLayout rootView;

    public final EmptyStateBinding emptyState;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    // The same views under the names the open-consultations list (OpenConsultationFragment2) reads.
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Alias of emptyState; both names refer to one EmptyStateBinding and so reach the same views.
     */
    public final EmptyStateBinding includedLayout;

    // variant is accepted but not stored by this binding.
    public SwipeListBinding(FrameLayout frameLayout, EmptyStateBinding emptyStateBinding, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, int variant) {
        this.rootView = frameLayout;
        this.emptyState = emptyStateBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.swipeRefresh = swipeRefreshLayout;
        this.includedLayout = emptyStateBinding;
    }
}
