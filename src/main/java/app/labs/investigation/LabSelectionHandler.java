/*
 * Callback that takes a chosen laboratory and a flag, stores both on AddNewInvestigationActivity
 * and updates its lab label to match.
 */
package app.labs.investigation;

import app.binding.AddNewInvestigationBinding;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.laboratories.Laboratory;
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.AddNewInvestigationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LabSelectionHandler extends Lambda implements Function2 {
    public final AddNewInvestigationActivity activity;

    public LabSelectionHandler(AddNewInvestigationActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Laboratory laboratory = (Laboratory) obj;
        boolean z = ((Boolean) obj2).booleanValue();
        this.activity.laboratory = laboratory;
        this.activity.hasPendingResult = z;
        // A true flag first shows the generic choose-any-lab text; a non-null laboratory below
        // then overwrites it, so when both apply the lab's name is what shows.
        if (z) {
            AddNewInvestigationBinding binding = this.activity.binding;
            // binding must be set before this callback fires; otherwise this throws.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.labText.setText(R.string.allow_ixrevio_to_choose_lab_or_any_labs);
        }
        // With a false flag and a null laboratory, the label is left as it was.
        if (laboratory != null) {
            AddNewInvestigationBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.labText.setText(laboratory.getName());
        }
        return Unit.INSTANCE;
    }
}
