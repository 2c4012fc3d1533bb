/*
 * Routes a row tap to the owning adapter according to the view type given at construction, casting
 * the adapter to the type each case expects.
 */
package drug.suggestion;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callhistory.CallHistoryAdapter;

import timeline.TimelineAdapter;

public final class ItemClickListener implements View.OnClickListener{

    public final int position;

    public final RecyclerView.Adapter adapter;

    public final int itemViewType;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int viewType) {
        this.position = position;
        this.adapter = adapter;
        this.itemViewType = viewType;
    }

    @Override
    public void onClick(View view) {
        // The view type must match the adapter's class or the cast throws. 0 expects
        // DrugSuggestionAdapter and 1 expects CallHistoryAdapter. Any other value expects
        // TimelineAdapter, whose current-list item at the stored position is wrapped in a
        // ModelSelected event.
        switch (itemViewType) {
            case 0: {
                final DrugSuggestionAdapter drugSuggestionAdapter = (DrugSuggestionAdapter) adapter;
                final boolean drugMode = drugSuggestionAdapter.drugMode;
                drugSuggestionAdapter.onItemClick.onItemChecked(position, drugMode);
                break;
            }
            case 1: {
                CallHistoryAdapter.dispatchAction((CallHistoryAdapter) adapter, position, 2);
                break;
            }
            default: {
                ((TimelineAdapter) adapter).getEventListener().invoke(new app.timeline.TimelineEvent.ModelSelected(((TimelineAdapter) adapter).getCurrentList().get(position)));
                break;
            }
        }
    }
}
