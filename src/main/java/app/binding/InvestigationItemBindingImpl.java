/*
 * Binds one investigation list item, showing the investigation's name and its additional details.
 * The details text and its label are hidden together when the details are null or empty.
 * setInvestigationData stores the model and sets dirty bit 0x1, while the constructor and
 * invalidateAll set bit 0x2. executeBindings reads and clears these bits under the lock, then
 * recomputes every view whenever either bit is set. Views come from a six-slot array built by
 * mapBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

import adapters.BindingAdapters;

public final class InvestigationItemBindingImpl extends InvestigationItemBinding  {

    /**
     * Only ivDelete and txtInvestigationTitle are found by id, at slots 4 and 5. Slots 0 to 3 are
     * the views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ivDelete, 4);
        VIEW_IDS.put(R.id.txtInvestigationTitle, 5);
    }
    public long mDirtyFlags = -1L;

    public InvestigationItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private InvestigationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]);
        ((MaterialCardView) bindings[0]).setTag(null);
        // These tag resets, along with the card root's just above, clear the tags that mapBindings
        // read on slots 0 to 3.
        this.detailsText.setTag(null);
        this.nameText.setTag(null);
        this.detailsLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Bit 0x2 marks a full rebind and falls inside mask 0x3. The first pass therefore
            // binds the views before any data is set, hiding the details while investigationData
            // is still null.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags;
        // Snapshots and clears under the lock. A setter that runs after this point sets a fresh
        // bit and triggers another pass instead of being wiped by this one.
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GetInvestigationDataModel investigationData = this.investigationData;
        java.lang.String investigationDataAdditionalDetails = null;
        int detailsLabelVisibility = 0;
        java.lang.String investigationDataName = null;

        boolean investigationDataAdditionalDetailsIsEmpty = false;

        // Mask 0x3 covers both the data bit 0x1 and the full-rebind bit 0x2.
        if ((_dirtyFlags & 0x3L) != 0) {



                if (investigationData != null) {
                    // read investigationData.name
                    investigationDataName = investigationData.getName();
                    // read investigationData.additionalDetails
                    investigationDataAdditionalDetails = investigationData.getAdditionalDetails();
                }


                // A null detail string counts as empty, so a null model and missing details both
                // hide the label.
                if (investigationDataAdditionalDetails == null) {
                    // investigationData.additionalDetails is empty
                    investigationDataAdditionalDetailsIsEmpty = true;
                } else {
                    // investigationData.additionalDetails is empty
                    investigationDataAdditionalDetailsIsEmpty = investigationDataAdditionalDetails.isEmpty();
                }
            // Records in the local copy which branch was taken: 0x8 for empty details, 0x4 for
            // non-empty.
            if((_dirtyFlags & 0x3L) != 0) {
                if(investigationDataAdditionalDetailsIsEmpty) {
                        _dirtyFlags |= 0x8L;
                }
                else {
                        _dirtyFlags |= 0x4L;
                }
            }


                // read investigationData.additionalDetails.empty() ? View.GONE : View.VISIBLE
                detailsLabelVisibility = ((investigationDataAdditionalDetailsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Both detail views share one visibility, so the label never shows without its text.
        // Example: details "" or null give GONE for both views. Details "Fasting required" set
        // that text and make both VISIBLE.
        if ((_dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.detailsText, investigationDataAdditionalDetails);
            this.detailsText.setVisibility(detailsLabelVisibility);
            BindingAdapters.setText(this.nameText, investigationDataName);
            this.detailsLabel.setVisibility(detailsLabelVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Stores the model, sets dirty bit 0x1, notifies this binding's observers and schedules a
     * rebind. The views change only when executeBindings runs, not during this call.
     */
    @Override
    public final void setInvestigationData(@Nullable GetInvestigationDataModel InvestigationData) {
        this.investigationData = InvestigationData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 and replaces any pending bits; the mask in executeBindings treats 0x2 the
            // same as 0x1.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the model can only be supplied through
        // setInvestigationData.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model do not trigger a
        // rebind.
        return false;
    }
}
