/*
 * Binds one Laboratory to a lab report row. The constructor maps the row's views into a six-slot
 * array and marks the binding for a full refresh; setLaboratory stores the object and sets bit
 * 0x1. executeBindings then reads hasResults, dateTime and uniqueId once, builds the "LID: " text
 * and shows exactly one of the pending or results cards. Each method that reads or writes
 * mDirtyFlags does so under synchronized(this).
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;

import adapters.BindingAdapters;

public final class LabReportItemBindingImpl extends LabReportItemBinding  {

  public static final android.util.SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new android.util.SparseIntArray();
    // Only the preview image needs an id entry; slots 0 to 4 are filled from the layout's binding
    // tags.
    viewIdIndex.put(R.id.iv_preview, 5);
  }

  public LabReportItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
  }
  private LabReportItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
      , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
      , (com.google.android.material.card.MaterialCardView) bindings[3]
      , (com.google.android.material.card.MaterialCardView) bindings[4]
      , (com.google.android.material.textview.MaterialTextView) bindings[2]
      , (com.google.android.material.textview.MaterialTextView) bindings[1]
      );
    ((com.google.android.material.card.MaterialCardView) bindings[0]).setTag(null);
    // Clears the binding tags after mapping; the root card in slot 0 is cleared on the line above.
    this.cvPending.setTag(null);
    this.cvResults.setTag(null);
    this.tvDateTime.setTag(null);
    this.tvLabId.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Overrides the all-ones initializer with the full-refresh bit, so the first pass binds the
      // row.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // variables
    Laboratory laboratory = mLaboratory;
    int resultsVisibility = 0;
    int pendingVisibility = 0;
    String labIdText = null;
    String dateTime = null;
    boolean hasResults = false;
    String laboratoryUniqueId = null;

    // Bit 0x1 or 0x2 triggers a full recompute; when neither is set nothing is bound.
    if ((dirtyFlags & 0x3L) != 0) {


        // With a null laboratory the defaults stay: hasResults false, dateTime and uniqueId null,
        // so the pending card shows and the id text becomes "LID: null" by Java string
        // concatenation.
        if (laboratory != null) {
          // read laboratory.hasResults
          hasResults = laboratory.getHasResults();
          // read laboratory.dateTime()
          dateTime = laboratory.dateTime();
          // read laboratory.uniqueId
          laboratoryUniqueId = laboratory.getUniqueId();
        }
      if((dirtyFlags & 0x3L) != 0) {
        // These bits go into the local copy only, recording which branch of hasResults was taken.
        if(hasResults) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
      }


        // "LID: " followed by the unique id
        labIdText = ("LID: " + laboratoryUniqueId);


        // results card shown only when results exist
        resultsVisibility = hasResults ? 0 : 8;
        // pending card hidden once results exist
        pendingVisibility = hasResults ? 8 : 0;

    }
    // 0 is View.VISIBLE and 8 is View.GONE; with hasResults true cvResults gets 0 and cvPending 8,
    // with false the reverse, so exactly one card is shown.
    if ((dirtyFlags & 0x3L) != 0) {
      this.cvPending.setVisibility(pendingVisibility);
      this.cvResults.setVisibility(resultsVisibility);
      // Text goes through the project's BindingAdapters.setText rather than TextView.setText
      // directly.
      BindingAdapters.setText(this.tvDateTime, dateTime);
      BindingAdapters.setText(this.tvLabId, labIdText);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setLaboratory(Laboratory Laboratory) {
    this.mLaboratory = Laboratory;
    synchronized(this) {
      // The field is written before the bit, so the next pass reads the new laboratory.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): laboratory
      flag 1 (0x2L): null
      flags 2-5 (0x4L-0x20L): branches taken for laboratory.hasResults
    flag mapping end*/

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 0x2 instead of OR-ing, since that bit alone forces every view to be rebound.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // No variable is accepted by id; setLaboratory is the only way in.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so changes inside a Laboratory are not seen until setLaboratory
    // or invalidateAll runs again.
    return false;
  }
}
