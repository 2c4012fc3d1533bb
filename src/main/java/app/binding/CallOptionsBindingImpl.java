/*
 * Binds a call-options sheet whose audio, video and cancel controls are handed by position to the
 * ActionButtonsBinding base. Its binding pass sets no view values: executeBindings only clears
 * dirtyFlags. No variable or observable field is accepted, so the object serves to locate the
 * views and register itself on the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;

public final class CallOptionsBindingImpl extends ActionButtonsBinding {

    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ll_audio_call, 1);
        viewIdToIndex.put(R.id.ll_video_call, 2);
        viewIdToIndex.put(R.id.btn_cancel, 3);
    }

    public CallOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Java allows no statements before a super call, so the view lookup runs inside this
        // delegating call's argument.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdToIndex));
    }

    // Views are mapped once and shared by the super call and the rest of the setup
    private CallOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        // Argument order follows the base constructor: index 3 (btn_cancel) comes first, then 1
        // (ll_audio_call) and 2 (ll_video_call). A view of another type in any of these slots
        // throws ClassCastException.
        super(bindingComponent, view,
                (MaterialButton) views[3],
                (LinearLayout) views[1],
                (LinearLayout) views[2]);
        this.dirtyFlags = -1L;

        ((LinearLayout) views[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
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
            this.dirtyFlags = 2;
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
