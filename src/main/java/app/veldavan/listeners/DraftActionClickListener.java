/*
 * Routes three click actions on the VeldaVan screen, chosen by the action code fixed at
 * construction: code 0 clears the picked file, code 1 opens a laboratory search sheet, and any
 * other code opens the gender dialog. Only the clearing branch reads the activity's binding, and
 * it throws if the binding is not yet set.
 */
package app.veldavan.listeners;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import binding.ScreenViews;

import app.laboratory.search.LaboratorySearchSheet;
import app.laboratory.search.LaboratorySearchViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DraftActionClickListener implements View.OnClickListener {

    public final int action;

    public final VeldaVanActivity activity;

    public DraftActionClickListener(VeldaVanActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        VeldaVanActivity veldaVanActivity = this.activity;
        switch (action) {
            case 0:
                int clearDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                // With selectedFile cleared, a later submit in SubmitOrderClickListener accepts
                // the order only if the investigation list holds at least one item.
                veldaVanActivity.selectedFile = null;
                ScreenViews imageViews = veldaVanActivity.binding;
                if (imageViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                imageViews.ivSeldaRio.setImageResource(R.drawable.placeholder_image);
                ScreenViews buttonViews = veldaVanActivity.binding;
                if (buttonViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                MaterialButton materialButton = (MaterialButton) buttonViews.btnAddLabTest;
                Intrinsics.checkNotNullExpressionValue(materialButton, "btnAddLabTest");
                // 0 is View.VISIBLE and, below, 8 is View.GONE: the add button comes back and the
                // remove icon hides, which returns the screen to its no-file state.
                materialButton.setVisibility(0);
                ScreenViews removeViews = veldaVanActivity.binding;
                if (removeViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                View imageView = removeViews.ivRemoveSeldaRio;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivRemoveSeldaRio");
                imageView.setVisibility(8);
                return;
            case 1:
                int sheetDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                // The sheet gets the activity's lazily provided laboratory view model, the current
                // isDraftSelected flag, and a LaboratorySelectedHandler that writes the chosen
                // laboratory back into the activity.
                new LaboratorySearchSheet(veldaVanActivity, (LaboratorySearchViewModel) veldaVanActivity.labViewModel.getValue(), veldaVanActivity.isDraftSelected, new LaboratorySelectedHandler(veldaVanActivity)).show();
                return;
            default:
                int genderDefault = VeldaVanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
                veldaVanActivity.showGenderDialog();
                return;
        }
    }
}
