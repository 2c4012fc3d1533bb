/*
 * Finds the views of a list screen in one mapBindings pass and passes them to ContentListBinding.
 * The views are a toolbar, an action button, a progress bar, a pull-to-refresh layout, a list and
 * an optional empty-state include. No variables are bound, so the dirty flag only records that a
 * rebind was asked for, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

public final class WithdrawalListBinding extends ContentListBinding {

    /**
     * Ids map to slots 2 to 7; slot 0, the CoordinatorLayout root, and slot 1, a FrameLayout, are
     * found by their tags.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.ndv, 2);
        sViewIds.put(com.yalantis.ucrop.R.id.action_bar, 3);
        sViewIds.put(R.id.btn_withdraw, 4);
        sViewIds.put(R.id.pb, 5);
        sViewIds.put(R.id.srl, 6);
        sViewIds.put(R.id.rv, 7);
    }

    public WithdrawalListBinding(androidx.databinding.DataBindingComponent componentRef, View root) {
        // 8 is one more than the highest slot, 7.
        this(componentRef, root, ViewDataBinding.mapBindings(componentRef, root, 8, null, sViewIds));
    }

    // The views are looked up once and handed on from here.
    private WithdrawalListBinding(androidx.databinding.DataBindingComponent componentRef, View root, Object[] bindings) {
        // If the include at slot 2 is absent, the parent receives null instead of a binding, so
        // code reading that field must allow for null.
        super(componentRef, root,
                (MaterialToolbar) bindings[3],
                (MaterialButton) bindings[4],
                bindings[2] != null ? EmptyStateBinding.bind((View) bindings[2]) : null,
                (ProgressBar) bindings[5],
                (RecyclerView) bindings[7],
                (SwipeRefreshLayout) bindings[6]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((FrameLayout) bindings[1]).setTag(null);
        // Registers this binding on the root so the binding library can find it from the view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 makes the first executeBindings run, and that run only clears the bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
