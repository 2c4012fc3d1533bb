/*
 * Abstract binding for a list screen with a toolbar, a loading indicator, an included empty-state
 * binding, a list and pull-to-refresh. A subclass finds the views and passes them to the
 * constructor, which keeps them in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import app.binding.EmptyStateBinding;

public abstract class ListScreenBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialToolbar actionBar;
    public final ProgressBar loadingProgress;
    public final EmptyStateBinding includedLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * includedLayout can be null when the subclass finds no included view, so callers should check
     * it before use.
     */
    public ListScreenBinding2(Object obj, View view, MaterialToolbar materialToolbar, ProgressBar progressBar, EmptyStateBinding emptyStateBinding, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 0);
        this.actionBar = materialToolbar;
        this.loadingProgress = progressBar;
        this.includedLayout = emptyStateBinding;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }
}
