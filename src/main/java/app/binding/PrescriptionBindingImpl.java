/*
 * Connects a prescription layout to PrescriptionBinding2 without any bound data. The constructor
 * maps the tree into 14 slots, binds the included layout as an EmptyStateBinding, passes the views
 * to the base class and marks the binding dirty. executeBindings only clears the flags, since
 * there are no expressions to evaluate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

public final class PrescriptionBindingImpl extends PrescriptionBinding2  {

    /**
     * Maps layout ids to slots in the bindings array. Slots 0 and 1 are the root and the
     * container, found without an id. Every slot must stay below the 14 passed to
     * ViewDataBinding.mapBindings, so a view at slot 14 needs that count raised to 15.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inc, 2);
        sViewsWithIds.put(com.yalantis.ucrop.R.id.action_bar, 3);
        sViewsWithIds.put(R.id.lilMain, 4);
        sViewsWithIds.put(R.id.tvPrescription, 5);
        sViewsWithIds.put(R.id.tvDrName, 6);
        sViewsWithIds.put(R.id.tvPatient, 7);
        sViewsWithIds.put(R.id.tvPrescriptionId, 8);
        sViewsWithIds.put(R.id.relData, 9);
        sViewsWithIds.put(R.id.lilPrescription, 10);
        sViewsWithIds.put(R.id.rvPrescriptionList, 11);
        sViewsWithIds.put(R.id.ivAdd, 12);
        sViewsWithIds.put(R.id.btnSubmit, 13);
    }
    // bit 1: invalidate all
    public long mDirtyFlags = -1L;
    public PrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private PrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include at slot 2 is wrapped with EmptyStateBinding.bind when present. If
        // mapBindings left that slot null, includedLayout is null too, and callers must check it.
        super(bindingComponent, root
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (bindings[2] != null) ? EmptyStateBinding.bind((View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Only the root and the container carry tags to clear; the other views come from the id
        // map.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // 2 marks invalidate-all. Here it only makes hasPendingBindings return true until the
            // first executeBindings clears it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No views are written, so a pass only resets the flags to zero.
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check runs under the lock, and the false return after it is reached only when no bit
        // is set.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Sets the invalidate-all bit and requests a rebind, which again only clears the flags.
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
