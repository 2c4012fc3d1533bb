/*
 * Handles taps on a timeline row, at a position fixed when the listener is created. Kind 0 passes
 * the tap to the adapter's dispatchVideoClick. Any other kind sends a ModelViewed event, with the
 * item at that position, to the adapter's event listener.
 */
package app.timeline;

import timeline.TimelineAdapter;

import android.view.View;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener implements View.OnClickListener {
    public final int kind;
    public final TimelineAdapter owner;
    public final int position;

    public TopicClickListener(TimelineAdapter timelineAdapter, int position, int kind) {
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
            default:
                Intrinsics.checkNotNullParameter(timelineAdapter, "this$0");
                // The item is read from the adapter's current list at click time.
                timelineAdapter.eventListener.invoke(new TimelineEvent.ModelViewed((TimelineResponseDataModel) timelineAdapter.getItem(itemPosition)));
                return;
        }
    }
}
