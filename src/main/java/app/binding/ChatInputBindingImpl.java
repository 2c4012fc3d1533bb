/*
 * Binds the chat input layout, which has no variables. The constructor finds views by id through
 * sViewIds, binds the included empty-state layout and marks a full rebind. executeBindings only
 * clears the dirty flag and touches no view. setVariable and onFieldChange both return false, so
 * nothing can be set on this binding from outside.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

public final class ChatInputBindingImpl extends ChatInputBindingBase {

    /**
     * Maps view ids to slots in the array mapBindings returns. Slot 0 is the root, so numbering
     * starts at 1, and the size passed below (13) must exceed the highest slot, 12.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.inc, 1);
        sViewIds.put(R.id.tvInstruction, 2);
        sViewIds.put(R.id.rvMessagees, 3);
        sViewIds.put(R.id.llBottom, 4);
        sViewIds.put(R.id.iv_add, 5);
        sViewIds.put(R.id.cv_edt, 6);
        sViewIds.put(R.id.cv_edt_text, 7);
        sViewIds.put(R.id.etMessage, 8);
        sViewIds.put(R.id.tv_record_timer, 9);
        sViewIds.put(R.id.ivSend, 10);
        sViewIds.put(R.id.iv_record_audio, 11);
        sViewIds.put(R.id.tvClosedMessage, 12);
    }
    /**
     * Every bit is set until the constructor replaces the value with 0x2, the rebind-everything
     * bit; hasPendingBindings reports true for any nonzero value.
     */
    public long dirtyFlags = -1L;

    public ChatInputBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot) {
        this(iBindingComponent, iRoot, ViewDataBinding.mapBindings(iBindingComponent, iRoot, 13, null, sViewIds));
    }
    private ChatInputBindingImpl(@NonNull DataBindingComponent iBindingComponent, @NonNull View iRoot , @NonNull Object[] bindings) {
        super(iBindingComponent, iRoot);
        if (bindings[1] != null) {
            // Slot 1 is the included layout; it is bound with EmptyStateBinding only when the view
            // is present, and the result is not kept.
            EmptyStateBinding.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets this binding be found again from its root view.
        iRoot.setTag(R.id.dataBinding, this);
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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
