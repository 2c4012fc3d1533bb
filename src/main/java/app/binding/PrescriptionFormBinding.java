/*
 * Finds the views of a prescription form in a single ViewDataBinding.mapBindings pass, hands the
 * typed ones to ToolbarFormBinding and registers itself on the root. The layout declares no
 * variables, so the dirty flag only records whether a rebind was asked for. The constructor and
 * invalidateAll set bit 1, and executeBindings clears it without touching any view.
 * hasPendingBindings reports that bit to the binding library, which decides when to call
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrevio.doctorsapp.R;

import app.binding.EmptyStateBinding;

public final class PrescriptionFormBinding extends ToolbarFormBinding {

    /**
     * Maps view ids to slots in the array mapBindings returns. Slots 0 and 1 are absent because
     * mapBindings finds those views by the tags the layout gives them.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    // Slot 1, the layout holding the form.
    public final RelativeLayout contentLayout;

    static {
        sViewIds.put(R.id.inc, 2);
        sViewIds.put(com.yalantis.ucrop.R.id.action_bar, 3);
        sViewIds.put(R.id.relMain, 4);
        sViewIds.put(R.id.tvPrescription, 5);
        sViewIds.put(R.id.tilDrug, 6);
        sViewIds.put(R.id.edt_investigation, 7);
        sViewIds.put(R.id.tilNote, 8);
        sViewIds.put(R.id.edt_note, 9);
        sViewIds.put(R.id.btnSubmit, 10);
        sViewIds.put(R.id.page_progress, 11);
    }

    public PrescriptionFormBinding(androidx.databinding.DataBindingComponent componentRef, View root) {
        // 12 is the array size, one more than the highest slot, 11.
        this(componentRef, root, ViewDataBinding.mapBindings(componentRef, root, 12, null, sViewIds));
    }

    // The views are looked up once and handed on from here.
    private PrescriptionFormBinding(androidx.databinding.DataBindingComponent componentRef, View root, Object[] bindings) {
        super(componentRef, root,
                (MaterialToolbar) bindings[3],
                (MaterialButton) bindings[10],
                (MaterialAutoCompleteTextView) bindings[7],
                (TextInputEditText) bindings[9],
                (RelativeLayout) bindings[1]);
        // The include at slot 2 is bound only when present, so a layout without it never passes
        // null to bind.
        if (bindings[2] != null) {
            EmptyStateBinding.bind((View) bindings[2]);
        }
        // Each cast throws ClassCastException if the layout puts another view type at that slot; a
        // view that is absent gives null instead.
        ProgressBar progressBar = (ProgressBar) bindings[11];
        LinearLayoutCompat mainLayout = (LinearLayoutCompat) bindings[4];
        TextInputLayout drugLayout = (TextInputLayout) bindings[6];
        TextInputLayout noteLayout = (TextInputLayout) bindings[8];
        AppCompatTextView prescriptionTitle = (AppCompatTextView) bindings[5];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // This is the same object passed to the parent as slot 1. Its tag is cleared like the
        // root's just above.
        contentLayout = (RelativeLayout) bindings[1];
        contentLayout.setTag(null);
        // Lets the binding library find this binding from the root view later.
        root.setTag(R.id.dataBinding, this);
        // Bit 1 makes the first executeBindings run, and requestRebind schedules it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * There is nothing to push into views, so this only clears the flag.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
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
