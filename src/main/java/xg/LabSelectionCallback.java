/*
 * Applies a laboratory choice from LaboratorySearchSheet to the patient detail screen. It stores
 * the laboratory, which may be null, and the boolean flag on the activity, then updates the lab
 * name label.
 */
package xg;

import kotlin.Unit;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.ui.inhouseDoctor.normeLio.detailSeldaRio.DetailSeldaRioActivity;

import databinding.DetailLabDraftBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabSelectionCallback extends Lambda implements Function2 {
    public final DetailSeldaRioActivity activity;

    public LabSelectionCallback(DetailSeldaRioActivity detailSeldaRioActivity) {
        super(2);
        this.activity = detailSeldaRioActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        invoke((Laboratory) obj, ((Boolean) obj2).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Laboratory laboratory, boolean z) {
        DetailSeldaRioActivity detailSeldaRioActivity = this.activity;
        // Both fields are assigned before any view work, so they are updated even if a binding
        // check below throws.
        detailSeldaRioActivity.selectedLaboratory = laboratory;
        detailSeldaRioActivity.isSubmitting = z;
        // The flag's text is written first, and a non-null laboratory's name then overwrites it.
        // So (null, true) shows the flag's string resource, and (lab, false) shows the lab's name.
        // (lab, true) also ends with the name. (null, false) leaves the label unchanged but still
        // clears selectedLaboratory.
        if (z) {
            DetailLabDraftBinding detailSeldaRioBinding = detailSeldaRioActivity.binding;
            if (detailSeldaRioBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                detailSeldaRioBinding = null;
            }
            detailSeldaRioBinding.labName.setText(R.string.allow_ixrevio_to_choose_lab_or_any_labs);
        }
        if (laboratory != null) {
            DetailSeldaRioActivity detailSeldaRioActivity2 = this.activity;
            DetailLabDraftBinding detailSeldaRioBinding2 = detailSeldaRioActivity2.binding;
            if (detailSeldaRioBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                detailSeldaRioBinding2 = null;
            }
            detailSeldaRioBinding2.labName.setText(laboratory.getName());
        }
    }
}
