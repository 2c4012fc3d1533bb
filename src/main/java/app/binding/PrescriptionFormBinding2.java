/*
 * Binds a prescription form to its DrugPrescriptionFormBinding base. mapBindings collects twenty
 * slots, and the constructor passes the needed ones to the base by index. executeBindings, driven
 * by dirty bits, passes null text to four input fields and attaches one listener to each. Bit 0x2
 * is set at construction and by invalidateAll, and no variables are accepted.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;

import adapters.BindingAdapters;
import app.binding.EmptyStateBinding;

public final class PrescriptionFormBinding2 extends DrugPrescriptionFormBinding {

  /**
   * Maps ids to slots 6 to 19; slots 0 to 5 are not in this table. The 20 passed in the
   * constructor is the total slot count and must stay above the highest index.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inc, 6);
    sViewsWithIds.put(com.yalantis.ucrop.R.id.action_bar, 7);
    sViewsWithIds.put(R.id.relMain, 8);
    sViewsWithIds.put(R.id.tvPrescription, 9);
    sViewsWithIds.put(R.id.tilDrug, 10);
    sViewsWithIds.put(R.id.tilForm, 11);
    sViewsWithIds.put(R.id.tilDosage, 12);
    sViewsWithIds.put(R.id.tilQty, 13);
    sViewsWithIds.put(R.id.edtQty, 14);
    sViewsWithIds.put(R.id.tilDuration, 15);
    sViewsWithIds.put(R.id.tilNote, 16);
    sViewsWithIds.put(R.id.edtNote, 17);
    sViewsWithIds.put(R.id.btnSubmit, 18);
    sViewsWithIds.put(R.id.page_progress, 19);
  }

  /**
   * Registered on drugField in executeBindings; on each change it reads drugField's current text.
   */
  public final InverseBindingListener drugWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      drugField.getText().toString();
    }
  };
  /**
   * Registered on dosageField, the same field it reads, so match listeners to fields by the calls
   * in executeBindings rather than by name.
   */
  public final InverseBindingListener formWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      dosageField.getText().toString();
    }
  };
  /**
   * Registered on investigationField, the field it reads.
   */
  public final InverseBindingListener dosageWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      investigationField.getText().toString();
    }
  };
  /**
   * Registered on typeField, the field it reads.
   */
  public final InverseBindingListener qtyWatcher = new InverseBindingListener() {
    @Override
    public final void onChange() {
      typeField.getText().toString();
    }
  };
  /**
   * Starts with all bits set, but the constructor replaces it with 0x2 at its end.
   */
  public long mDirtyFlags = -1L;

  public PrescriptionFormBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }

  private PrescriptionFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the base constructor. The included empty-state layout in slot 6 is
    // bound only when present, and null is passed otherwise.
    super(
        bindingComponent,
        root,
        (MaterialToolbar) bindings[7],
        (MaterialButton) bindings[18],
        (MaterialAutoCompleteTextView) bindings[3],
        (MaterialAutoCompleteTextView) bindings[1],
        (TextInputEditText) bindings[4],
        (MaterialAutoCompleteTextView) bindings[2],
        (TextInputEditText) bindings[17],
        (TextInputEditText) bindings[14],
        bindings[6] != null ? EmptyStateBinding.bind((View) bindings[6]) : null,
        (ProgressBar) bindings[19],
        (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[5]);
    // the binding keeps no fields for these views, they are only type-checked
    TextInputLayout tilDosage = (TextInputLayout) bindings[12];
    // A wrong view type in any of these slots fails here with ClassCastException while the binding
    // is being built.
    TextInputLayout tilDrug = (TextInputLayout) bindings[10];
    TextInputLayout tilDuration = (TextInputLayout) bindings[15];
    TextInputLayout tilForm = (TextInputLayout) bindings[11];
    TextInputLayout tilNote = (TextInputLayout) bindings[16];
    TextInputLayout tilQty = (TextInputLayout) bindings[13];
    AppCompatTextView tvPrescription = (AppCompatTextView) bindings[9];
    // Clears the tag on each bound input field and on the content layout before this binding is
    // stored on the root.
    this.drugField.setTag(null);
    this.dosageField.setTag(null);
    this.investigationField.setTag(null);
    this.typeField.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.contentLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      // 0x2 stands for full invalidation, so the first executeBindings runs both blocks.
      this.mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the flags under the lock, so a bit set while views are being updated is
      // kept for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    // Runs for either bit, and each such pass hands null to all four fields, whatever they
    // currently contain.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdapters.setText(this.drugField, null);
      BindingAdapters.setText(this.dosageField, null);
      BindingAdapters.setText(this.investigationField, null);
      BindingAdapters.setText(this.typeField, null);
    }
    // Listeners are attached only when bit 0x2 is set, which is the bit set at construction and by
    // invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {
      BindingAdapters.setTextWatcher(this.drugField, this.drugWatcher);
      BindingAdapters.setTextWatcher(this.dosageField, this.formWatcher);
      BindingAdapters.setTextWatcher(this.investigationField, this.dosageWatcher);
      BindingAdapters.setTextWatcher(this.typeField, this.qtyWatcher);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 0x2 alone, then schedules a new pass.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
