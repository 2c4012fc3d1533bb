/*
 * Builds a ListScreenBinding2 from an inflated list screen. mapBindings fills six slots using the
 * id table, and the private constructor casts them into the base arguments and binds the included
 * empty-state view. The binding then registers on the root and schedules a pass. That pass only
 * clears dirtyFlags, since no variable or observable field is accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

public final class ListScreenBindingImpl extends ListScreenBinding2 {

    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.inc, 1);
        // This id is read from the uCrop library's R class rather than the app's own R.
        viewIdToIndex.put(com.yalantis.ucrop.R.id.action_bar, 2);
        viewIdToIndex.put(R.id.srl, 3);
        viewIdToIndex.put(R.id.rv, 4);
        viewIdToIndex.put(R.id.flLoading, 5);
    }

    public ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdToIndex));
    }

    // Views are mapped once and shared by the super call and the rest of the setup
    private ListScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view,
                (MaterialToolbar) views[2],
                (ProgressBar) views[5],
                views[1] != null
                        ? EmptyStateBinding.bind((View) views[1]) : null,
                (RecyclerView) views[4],
                (SwipeRefreshLayout) views[3]);
        this.dirtyFlags = -1L;

        ((FrameLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
