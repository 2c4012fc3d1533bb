/*
 * Holds the views of a refreshable list screen: a toolbar, an action button, a progress bar, a
 * RecyclerView inside a SwipeRefreshLayout, and the binding of an included empty-state block. A
 * subclass supplies the layout-specific binding logic, and the constructor only stores the views
 * it receives.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.binding.EmptyStateBinding;

public abstract class ContentListBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final EmptyStateBinding contentContainer;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MaterialToolbar toolbar;
    public ContentListBinding(@NonNull Object bindingComponent,
            @NonNull View root,MaterialToolbar toolbar, MaterialButton actionButton, EmptyStateBinding contentContainer, ProgressBar progressBar, RecyclerView recyclerList, SwipeRefreshLayout swipeRefresh) {
        // The third argument is the androidx localFieldCount; 0 means this binding registers no
        // observable fields of its own.
        super(bindingComponent, root, 0);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        // This is the included layout's own binding object, not a View, so its views are reached
        // through its fields.
        this.contentContainer = contentContainer;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.swipeRefresh = swipeRefresh;
    }

}
