/*
 * Concrete binding for the lab result screen that fills only the unique-id text from the
 * Laboratory variable. The public constructor maps the layout into 19 slots and feeds them to the
 * base constructor. setLaboratory stores the record, sets dirty bit 1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock and, when bit 1 or the full-rebind bit
 * 4 is set, writes the prefixed id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory;

import adapters.BindingAdapters;

public final class ActivityLabResultBinding extends ActivityLabBinding {
    /**
     * Id-to-slot table for slots 2 to 18; slot 0 is the root CoordinatorLayout and slot 1 the
     * unique-id text, both tagged rather than listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The toolbar slot is found by the action_bar id from another library's R class, so the
        // layout must use that id for it.
        sparseIntArray.put(com.yalantis.ucrop.R.id.action_bar, 2);
        sparseIntArray.put(R.id.cv_result_status, 3);
        sparseIntArray.put(R.id.iv_result_status_bg, 4);
        sparseIntArray.put(R.id.iv_result_status, 5);
        sparseIntArray.put(R.id.tv_result_status_title, 6);
        sparseIntArray.put(R.id.tv_result_status_description, 7);
        sparseIntArray.put(R.id.cl_lab_result_progress, 8);
        sparseIntArray.put(R.id.cpi_lab_result_progress, 9);
        sparseIntArray.put(R.id.tv_lab_result_percent, 10);
        sparseIntArray.put(R.id.cl_result, 11);
        sparseIntArray.put(R.id.pb_lab_result, 12);
        sparseIntArray.put(R.id.tv_lab_result_title, 13);
        sparseIntArray.put(R.id.rv_results, 14);
        sparseIntArray.put(R.id.tv_result_error, 15);

        sparseIntArray.put(R.id.pbLoading, 16);
        sparseIntArray.put(R.id.mcvLab, 17);
        sparseIntArray.put(R.id.pdfView, 18);
    }
    public ActivityLabResultBinding(DataBindingComponent component, View view) {
        // 19 slots cover indices 0 to 18, the highest in the table.
        this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds));
    }

    private ActivityLabResultBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, (MaterialToolbar) objects[2], (ConstraintLayout) objects[8], (ConstraintLayout) objects[11], (CircularProgressIndicator) objects[9], (MaterialCardView) objects[3], (AppCompatImageView) objects[5],
                (AppCompatImageView) objects[4], (MaterialCardView) objects[17], (ProgressBar) objects[12], (ProgressBar) objects[16], (PDFView) objects[18], (RecyclerView) objects[14], (MaterialTextView) objects[10],
                (AppCompatTextView) objects[1], (MaterialTextView) objects[15], (MaterialTextView) objects[7],
                (MaterialTextView) objects[6]);

        this.mDirtyFlags = -1L;
        ((CoordinatorLayout) objects[0]).setTag(null);
        // Clears the placeholder tag on the text view that executeBindings writes.
        this.tvLabUniqueId.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy then zero under the lock, so a setLaboratory call arriving during the rest of
            // this pass sets bit 1 again and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String labUId = null;
        Laboratory value = this.laboratory;

        // bit 1: laboratory set, bit 4: full rebind
        if ((dirtyFlags & 5L) != 0) {
            // A null record leaves labUId null, and concatenation then gives the text LID: null,
            // as it does when getUniqueId returns null. With id A12 the text is LID: A12.
            if (value != null) {
                labUId = value.getUniqueId();
            }

            labUId = ("LID: " + labUId);
        }
        if ((dirtyFlags & 5L) != 0) {
            BindingAdapters.setText(this.tvLabUniqueId, labUId);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void setLaboratory(Laboratory labResource) {
        // Stored before the flag is set, so the pass requested below reads the new record.
        this.laboratory = labResource;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // notifyChange tells registered property callbacks that every property of this observable
        // binding changed.
        notifyChange();

        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
