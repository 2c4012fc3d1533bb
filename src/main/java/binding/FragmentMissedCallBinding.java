/*
 * Plain holder of view references. The constructor stores each view as given, and getRoot returns
 * the FrameLayout root. Unlike the other binding holders here, it does not implement ViewBinding,
 * so it cannot be passed where a ViewBinding is expected.
 */
package binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.EmptyStateBinding;

/**
 * Views of the open-consultations list (fragment_consultation_closed as app.call.OpenConsultationFragment
 * inflates it): empty state, first-page progress, list and pull-to-refresh.
 */
public final class FragmentMissedCallBinding {
    public final FrameLayout root;
    /**
     * Nested binding; the empty-state views are reached through it rather than as fields here.
     */
    public final EmptyStateBinding emptyState;
    public final ProgressBar progressBar;
    public final RecyclerView rv;
    /**
     * Wraps the list, so a pull gesture on rv is delivered to this layout.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public FragmentMissedCallBinding(FrameLayout root, EmptyStateBinding emptyState, ProgressBar progressBar, RecyclerView rv, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.rv = rv;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Returns the stored root, the same object as the root field.
     */
    public final FrameLayout getRoot() {
        return this.root;
    }
}
