/*
 * Reacts to the category checkbox on the professional-info screen by showing the specialities list
 * only while the box is checked. Unchecking also walks activity.specialties, unticks every checked
 * Category and refreshes only those rows through specialtyAdapter, so the hidden list keeps no
 * selection.
 */
package app.ui.signup;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category;
import com.ixrevio.doctorsapp.ui.auth.signUp.ProfessionalInfoActivity;

import app.binding.ActivityProfessionalInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryCheckListener implements MaterialCheckBox.OnCheckedStateChangedListener {
    public final ProfessionalInfoActivity activity;

    public CategoryCheckListener(ProfessionalInfoActivity professionalInfoActivity) {
        super();
        this.activity = professionalInfoActivity;
    }

    @Override
    public final void onCheckedStateChangedListener(MaterialCheckBox materialCheckBox, int checkedState) {
        DiffUtil.ItemCallback companion = ProfessionalInfoActivity.DOCUMENT_DIFF;
        final ProfessionalInfoActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(materialCheckBox, "<anonymous parameter 0>");
        ActivityProfessionalInfoBinding activityProfessionalInfoBinding = activity.binding;
        if (activityProfessionalInfoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        } else {
            int visibility;
            final byte gone = 8;
            // MaterialCheckBox states are 0 unchecked, 1 checked and 2 indeterminate;
            // indeterminate hides the list like unchecked but keeps the selections.
            if (checkedState != 0) {
                if (checkedState != 1) {
                    visibility = gone;
                } else {
                    visibility = 0;
                }
            } else {
                visibility = gone;

                // unchecking clears every selected category
                int row = 0;
                for (Category category : activity.specialties) {
                    final int column = row + 1;
                    // row counts up from 0, so this only trips if the index overflows int.
                    if (row < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final Category item = category;
                    if (item.getChecked()) {
                        item.setChecked(false);
                        // row is the item's index in activity.specialties, so the adapter's
                        // positions must match that list one to one.
                        activity.specialtyAdapter.notifyItemChanged(row);
                    }
                    row = column;
                }
            }

            activityProfessionalInfoBinding.specialitiesLayout.setVisibility(visibility);
        }
    }
}
