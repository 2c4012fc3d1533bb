/*
 * Binds one Prescription to a card row. The title shows "PID: " plus the unique id, and a second
 * text shows the date string. setPrescription stores the object, sets dirty bit 1 and asks for a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock; if either bit was set, it reads the prescription and writes both texts through
 * BindingAdapters.setText. The other views are looked up once and passed to PrescriptionBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Prescription;

import adapters.BindingAdapters;

public final class PrescriptionItemBinding extends PrescriptionBinding {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    /**
     * Bit 1 means a new prescription was set and bit 2 a full refresh; executeBindings treats both
     * alike through the mask 3.
     */
    public long mDirtyFlags = -1L;

    // Slots 1 and 2: the id text and the date text.
    public final MaterialTextView tvTitle;

    public final MaterialTextView tvSubmissionDate;

    public Prescription mPrescription;

    static {
        sViewIds.put(R.id.iv_preview, 3);
        sViewIds.put(R.id.btViewPrescription, 4);
        sViewIds.put(R.id.mtvSubmit, 5);
    }

    public PrescriptionItemBinding(androidx.databinding.DataBindingComponent componentRef, View root) {
        // 6 slots: 0 to 2 are found by their tags and 3 to 5 by the ids in sViewIds.
        this(componentRef, root, ViewDataBinding.mapBindings(componentRef, root, 6, null, sViewIds));
    }

    // The views are looked up once and handed on from here.
    private PrescriptionItemBinding(androidx.databinding.DataBindingComponent componentRef, View root, Object[] bindings) {
        // Slots 1 and 2 go to the parent and are also kept in tvTitle and tvSubmissionDate, so
        // both places hold the same two views.
        super(componentRef, root,
                (AppCompatImageView) bindings[3],
                (MaterialTextView) bindings[5],
                (MaterialTextView) bindings[1],
                (MaterialTextView) bindings[2]);
        MaterialCardView viewPrescriptionCard = (MaterialCardView) bindings[4];
        ((MaterialCardView) bindings[0]).setTag(null);
        tvTitle = (MaterialTextView) bindings[1];
        tvSubmissionDate = (MaterialTextView) bindings[2];
        tvTitle.setTag(null);
        tvSubmissionDate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starting with bit 2 makes the first executeBindings write both texts even before any
        // prescription is set.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setPrescription(Prescription prescription) {
        this.mPrescription = prescription;
        // The OR keeps any pending bit 2 while marking the variable as changed.
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyChange tells observers of this binding that its state changed; requestRebind then
        // schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    // Pushes the bound prescription into the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setPrescription that arrives
        // during the view writes sets a new bit and triggers another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Prescription prescription = this.mPrescription;
        String javaLangStringPIDMapPrescriptionUniqueId = null;
        long prescriptionChanged = dirtyFlags & 3L;
        String stringPrescriptionDateTime;
        if (prescriptionChanged != 0L) {
            // With no prescription, both the id and the date stay null.
            if (prescription != null) {
                javaLangStringPIDMapPrescriptionUniqueId = prescription.getUniqueId();
                stringPrescriptionDateTime = prescription.dateTime();
            } else {
                stringPrescriptionDateTime = null;
            }
            // The concatenation runs even for a null id and gives "PID: null"; for id "A12" the
            // title is "PID: A12".
            javaLangStringPIDMapPrescriptionUniqueId = ("PID: " + javaLangStringPIDMapPrescriptionUniqueId);
        } else {
            stringPrescriptionDateTime = null;
        }
        // When neither bit was set the views are left untouched, so an unrelated rebind keeps
        // their current text.
        if (prescriptionChanged != 0L) {
            BindingAdapters.setText(tvTitle, javaLangStringPIDMapPrescriptionUniqueId);
            BindingAdapters.setText(tvSubmissionDate, stringPrescriptionDateTime);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 refreshes both texts from the current prescription without replacing it.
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
