/*
 * Binds a call-info card layout. The constructor finds its views, clears their binding tags,
 * attaches itself to the root view and schedules a first binding pass. Pending work is kept in
 * dirtyFlags, which is read and written only under this object's lock. invalidateAll sets bit 2,
 * and executeBindings takes and clears the flags, then writes the three text views when bit 1 or
 * bit 2 is set. No variable or observable field is accepted, so the texts written are fixed
 * strings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import adapters.BindingAdapters;

public final class CallInfoBindingImpl extends SimpleBindingBase {

    /**
     * mapBindings fills indexes 4 to 7 of its result from this table. Indexes 0 to 3 are the
     * tagged views that the layout binds.
     */
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags;
    public final MaterialTextView tvGender;
    public final MaterialTextView tvSid;
    public final MaterialTextView tvLabel;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tv_call_type, 4);
        viewIdToIndex.put(R.id.ic_gender, 5);
        viewIdToIndex.put(R.id.gender, 6);
        viewIdToIndex.put(R.id.label, 7);
    }

    public CallInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        // Fills an array of 8 slots. The casts below throw ClassCastException if a view's type
        // differs from the expected one.
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, view, 8, null, (SparseIntArray) viewIdToIndex);
        MaterialCardView container = (MaterialCardView) views[0];
        container.setTag(null);
        this.tvGender = (MaterialTextView) views[1];
        this.tvGender.setTag(null);
        this.tvSid = (MaterialTextView) views[2];
        this.tvSid.setTag(null);
        this.tvLabel = (MaterialTextView) views[3];
        this.tvLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized ((Object) this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String sidText = null;
        String genderText = null;
        // Example: after construction flags is 2, and 2 & 3 = 2, so all three views are written.
        // Once the flags are cleared, a later pass with flags 0 writes nothing.
        if ((flags & 3) != 0) {
            sidText = "SID : #null";
            genderText = "null";
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setText(this.tvGender, genderText);
            BindingAdapters.setText(this.tvSid, sidText);
            BindingAdapters.setText(this.tvLabel, null);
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
