/*
 * Connects the prescription layout's views to the binding fields and turns a Prescription into
 * date, id and time texts. The constructor collects the views into an array by slot index, hands
 * them to the parent, marks everything dirty and schedules a first bind. setPrescription and
 * invalidateAll set bits in mDirtyFlags under the object's lock. executeBindings takes and clears
 * those bits, then writes the three texts when either bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;

public final class ActivityPrescriptionBindingImpl extends ActivityPrescriptionBinding {
  /**
   * Maps view ids to slots 4 to 9 of the bindings array; slot 0 is the root, and slots 1 to 3 are
   * the bound text views, which are found by their binding tags instead.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    final SparseIntArray viewIdMap = new SparseIntArray();
    sViewsWithIds = viewIdMap;
    sViewsWithIds.put(R.id.appBarLayout, 4);
    sViewsWithIds.put(com.yalantis.ucrop.R.id.action_bar, 5);
    sViewsWithIds.put(R.id.pbLoading, 6);
    sViewsWithIds.put(R.id.mcvPrescription, 7);
    sViewsWithIds.put(R.id.prescription_img, 8);
    sViewsWithIds.put(R.id.pdfView, 9);
  }

  public ActivityPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Ten slots, one for each index from 0 to 9; the null argument means there are no included
    // layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityPrescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (MaterialToolbar) bindings[5]
        , (MaterialCardView) bindings[7]
        , (ProgressBar) bindings[6]
        , (PDFView) bindings[9]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Clears the tags the binding used to find these views, so getTag on them returns null for app
    // code.
    this.dateText.setTag(null);
    this.idText.setTag(null);
    this.timeText.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this instance.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // 0x4 is the invalidate-all bit, so the first executeBindings writes every text even
        // before a prescription is set.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Any set bit counts as pending work, including the initial 0x4 before the first pass.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setPrescription(Prescription Prescription) {
    this.mPrescription = Prescription;
    // Sets bit 0x1 under the same lock that executeBindings uses to take the flags.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its properties changed, then schedules executeBindings.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared inside the lock, and the model is read afterwards outside
    // it. A setter that runs meanwhile sets its bit again and requests another pass, so its change
    // is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Prescription prescription = mPrescription;
    java.lang.String prescriptionDate = null;
    java.lang.String prescriptionTime = null;
    java.lang.String stringValueOfIdTextResources = null;
    java.lang.String idTextResourcesGetStringRPresIdXPrescriptionUniqueId = null;
    java.lang.String prescriptionUniqueId = null;

    // 0x5 covers the prescription bit 0x1 and the invalidate-all bit 0x4, so either a new model or
    // a full invalidation recomputes the texts.
    if ((dirtyFlags & 0x5L) != 0) {
                // With no prescription all three model values stay null, and the date and time go
                // to setText as null.
                if (prescription != null) {
                    // read prescription.uniqueId
                    prescriptionUniqueId = prescription.getUniqueId();
                    // read prescription.time()
                    prescriptionTime = prescription.time();
                    // read prescription.date()
                    prescriptionDate = prescription.date();
                }

                // read idText.getResources()
                stringValueOfIdTextResources = idText.getResources().getString(R.string.pres_id);

                // The label and the id are joined with one space; with no prescription, Java
                // concatenation writes the word null after the label.
                idTextResourcesGetStringRPresIdXPrescriptionUniqueId = stringValueOfIdTextResources + " " + prescriptionUniqueId;
    }
    // All values are computed before any view is written, so the three texts come from one read of
    // the model.
    if ((dirtyFlags & 0x5L) != 0) {
        adapters.BindingAdapters.setText(this.dateText, prescriptionDate);
        adapters.BindingAdapters.setText(this.idText, idTextResourcesGetStringRPresIdXPrescriptionUniqueId);
        adapters.BindingAdapters.setText(this.timeText, prescriptionTime);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Always false: no variable is accepted by id, so the prescription goes in only through
    // setPrescription.
    return false;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is no field change to react to.
    return false;
  }
}
