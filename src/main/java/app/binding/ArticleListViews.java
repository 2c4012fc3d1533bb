/*
 * Holds the views of an article list screen as final fields. These are a toolbar with a back
 * button and a search input, a swipe-to-refresh list, two progress bars and an included
 * empty-state wrapper. The constructor only stores its arguments and performs no lookup or
 * inflation, so the caller must resolve each view first.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.EmptyStateBinding;

public final class ArticleListViews {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final FrameLayout container;
    /**
     * A wrapper object for the included empty-state layout, not a view itself.
     */
    @NonNull
    public final EmptyStateBinding emptyState;
    @NonNull
    public final AppCompatImageView avatarImage;
    /**
     * progressBar and loadingBar are two separate ProgressBar references, stored in argument order
     * with progressBar first.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Assigns each argument to the field of the same name, with no null checks.
     */
    public ArticleListViews(CoordinatorLayout rootView, MaterialToolbar toolbar, AppCompatImageButton backButton, TextInputEditText searchInput, FrameLayout container, EmptyStateBinding emptyState, AppCompatImageView avatarImage, ProgressBar progressBar, ProgressBar loadingBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.container = container;
        this.emptyState = emptyState;
        this.avatarImage = avatarImage;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
