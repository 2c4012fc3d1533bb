/*
 * Handles taps on a timeline post row, for the item at a position captured when the listener is
 * created. Kinds 0 and 1 both pass the tap to the adapter's dispatchVideoClick. Any other kind
 * sends a ModelEdited event carrying the item to the adapter's event listener.
 */
package app.timeline;

import timeline.TimelineAdapter;

import android.view.View;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class PostClickListener implements View.OnClickListener {
    public final int kind;
    public final TimelineAdapter owner;
    public final int position;

    public PostClickListener(TimelineAdapter timelineAdapter, int position, int kind) {
        this.kind = kind;
        this.owner = timelineAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = kind;
        int itemPosition = position;
        TimelineAdapter timelineAdapter = owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                TimelineAdapter.dispatchVideoClick(timelineAdapter, itemPosition);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                TimelineAdapter.dispatchVideoClick(timelineAdapter, itemPosition);
                return;
            default:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                // getItem reads the adapter's current list, so the event carries whatever item
                // sits at the stored position at click time.
                timelineAdapter.eventListener.invoke(new TimelineEvent.ModelEdited((TimelineResponseDataModel) timelineAdapter.getItem(itemPosition)));
                return;
        }
    }
}
