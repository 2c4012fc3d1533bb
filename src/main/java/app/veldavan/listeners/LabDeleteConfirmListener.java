/*
 * Handles the confirming button of a delete dialog for one row of the activity's investigation
 * list. The row position is fixed when the listener is built. On click the dialog is dismissed and
 * that row is removed from the adapter; if no rows remain, the upload options are shown again and
 * the add-investigation button is hidden.
 */
package app.veldavan.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import binding.ScreenViews;

import app.labs.investigation.InvestigationAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class LabDeleteConfirmListener implements DialogInterface.OnClickListener {

    public final int position;

    public final VeldaVanActivity activity;

    public LabDeleteConfirmListener(VeldaVanActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int itemPosition = this.position;
        VeldaVanActivity veldaVanActivity = this.activity;
        Intrinsics.checkNotNullParameter(veldaVanActivity, "this$0");
        dialogInterface.dismiss();
        InvestigationAdapter investigationAdapter = veldaVanActivity.adapter;
        if (investigationAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        investigationAdapter.removeItem(itemPosition);
        InvestigationAdapter remainingAdapter = veldaVanActivity.adapter;
        if (remainingAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Only the last removal changes the layout: removing one of two rows leaves the screen as
        // it is, while removing the single remaining row swaps the add button for the upload
        // options.
        if (remainingAdapter.items.isEmpty()) {
            ScreenViews optionsViews = veldaVanActivity.binding;
            if (optionsViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            View draftOptions = optionsViews.clUploadSeldaRioOptions;
            Intrinsics.checkNotNullExpressionValue(draftOptions, "clUploadSeldaRioOptions");
            draftOptions.setVisibility(0);
            ScreenViews fabViews = veldaVanActivity.binding;
            if (fabViews == null) {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
            FloatingActionButton floatingActionButton = (FloatingActionButton) fabViews.fabAddLabInvestigation;
            Intrinsics.checkNotNullExpressionValue(floatingActionButton, "fabAddLabInvestigation");
            floatingActionButton.setVisibility(8);
        }
    }
}
