/*
 * Click listener for a single row view that routes by action code. Action 0 forwards the stored
 * position to the owning InvestigationAdapter's onItemClick, and any other value unchecks that
 * position through the owner's selectionHandler.
 */
package app.labs.investigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import drug.suggestion.InvestigationSelectionFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter owner;
    public final int position;

    /**
     * The owner must match the action: an InvestigationAdapter for 0 and an
     * InvestigationSelectionFragment otherwise, or the cast in onClick fails.
     */
    public ItemClickListener(RecyclerView.Adapter InvestigationSelectionFragment, int i, int i2) {
        this.action = i2;
        this.owner = InvestigationSelectionFragment;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        int i2 = this.position;
        RecyclerView.Adapter investigationSelectionFragment = this.owner;
        switch (i) {
            case 0:
                InvestigationAdapter investigationAdapter = (InvestigationAdapter) investigationSelectionFragment;
                Intrinsics.checkNotNullParameter(investigationAdapter, "this$0");
                investigationAdapter.onItemClick.invoke(Integer.valueOf(i2));
                return;
            default:
                InvestigationSelectionFragment investigationSelectionFragment2 = (InvestigationSelectionFragment) investigationSelectionFragment;
                int i3 = InvestigationSelectionFragment.InvestigationSelectionConstants.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(investigationSelectionFragment2, "this$0");
                // Passes false, so the row at this position is marked unchecked.
                investigationSelectionFragment2.selectionHandler.onItemChecked(i2, false);
                return;
        }
    }
}
