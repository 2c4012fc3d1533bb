package app.veldavan.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrevio.doctorsapp.ui.veldaVan.VeldaVanActivity;

import app.binding.ScreenViews2;

import app.labs.investigation.InvestigationAdapter;

import qk.k_2;

/**
 * Confirm action that removes the lab item at position from the activity's adapter.
 */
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
        k_2.e(veldaVanActivity, "this$0");
        // The dialog is dismissed before the list changes, so it closes even if removal throws.
        dialogInterface.dismiss();
        InvestigationAdapter investigationAdapter = veldaVanActivity.adapter;
        if (investigationAdapter == null) {
            k_2.i("adapter");
            throw null;
        }
        investigationAdapter.removeItem(itemPosition);
        InvestigationAdapter remainingAdapter = veldaVanActivity.adapter;
        if (remainingAdapter == null) {
            k_2.i("adapter");
            throw null;
        }
        // When the last lab item is removed, the draft options reappear and the add-lab button
        // hides. This restores the layout where a draft image or a lab can be chosen.
        if (remainingAdapter.items.isEmpty()) {
            ScreenViews2 optionsViews = veldaVanActivity.binding;
            if (optionsViews == null) {
                k_2.i("screen");
                throw null;
            }
            View draftOptions = optionsViews.rootLayout;
            k_2.d(draftOptions, "clUploadSeldaRioOptions");
            draftOptions.setVisibility(0);
            ScreenViews2 fabViews = veldaVanActivity.binding;
            if (fabViews == null) {
                k_2.i("screen");
                throw null;
            }
            FloatingActionButton floatingActionButton = (FloatingActionButton) fabViews.textView;
            k_2.d(floatingActionButton, "fabAddLabInvestigation");
            floatingActionButton.setVisibility(8);
        }
    }
}
