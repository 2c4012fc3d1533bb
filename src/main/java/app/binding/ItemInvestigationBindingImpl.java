/*
 * Binds an investigation's name into the item's text view. The constructor takes both views from a
 * two-slot array, marks everything dirty and schedules a bind. setInvestigation sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings clears the flags and writes the name when either bit is
 * present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.GetInvestigationDataModel;

public final class ItemInvestigationBindingImpl extends ItemInvestigationBinding {

  public ItemInvestigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Two slots, the root container at 0 and the name text at 1; no id map is passed because both
    // views are found by their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  private ItemInvestigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    this.container.setTag(null);
    this.nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Bit 0x2 makes the first pass write the name even before an investigation is set.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public final void setInvestigation(GetInvestigationDataModel Investigation) {
    this.mInvestigation = Investigation;
    synchronized(this) {
      // Sets bit 0x1 under the lock that executeBindings uses to take the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a setter running during the pass re-marks
    // its bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GetInvestigationDataModel investigation = mInvestigation;
    java.lang.String investigationName = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null investigation leaves the name null, and that null is still passed to setText.
        if (investigation != null) {
            // read investigation.name
            investigationName = investigation.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        adapters.BindingAdapters.setText(this.nameText, investigationName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Always false; the model goes in only through setInvestigation.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }
}
