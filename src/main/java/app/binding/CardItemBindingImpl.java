/*
 * Binds a card row with gender, SID and label texts on top of CardItemBinding. The root card found
 * by mapBindings goes to the base constructor, and the three text views are kept here. The binding
 * then registers on the root and schedules a first pass with dirtyFlags set to 2. executeBindings
 * swaps the flags out under the lock and, whenever bit 1 or bit 2 is set, writes fixed texts,
 * since no variable or observable field is accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;

import adapters.BindingAdapters;

public final class CardItemBindingImpl extends CardItemBinding {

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
        viewIdToIndex.put(R.id.start_call, 7);
    }

    public CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Java allows no statements before super, so the 8-slot lookup runs here and its array is
        // passed on.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdToIndex));
    }

    // Views are mapped once and shared by the super call and the rest of the setup
    private CardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view,
                (MaterialCardView) views[0]);
        // -1L sets every bit. The locked write below narrows it to 2 before requestRebind
        // schedules the pass.
        this.dirtyFlags = -1L;

        // cardView was set by the base constructor from views[0], so this clears that view's
        // binding tag before the data-binding tag is set on the root.
        this.cardView.setTag(null);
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
