/*
 * Toggles an item's like state, moves its like count by one to match, and asks the adapter to
 * rebind that row with a payload.
 */
package app.timeline;

import timeline.TimelineAdapter;

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LikeAction extends Lambda implements Function3 {
    public final TimelineAdapter adapter;

    public LikeAction(TimelineAdapter timelineAdapter) {
        super(3);
        this.adapter = timelineAdapter;
    }

    @Override // pk.Function3
    public Object invoke(Object position, Object item, Object index) {
        // The generic entry point unboxes the two Number arguments and casts the item before
        // calling the typed overload.
        return invoke(((Number) position).intValue(), (TimelineResponseDataModel) item, ((Number) index).intValue());
    }

    public final Unit invoke(int position, TimelineResponseDataModel callbackItem, int index) {
        int likesCount;
        Intrinsics.checkNotNullParameter(callbackItem, "callbackItem");
        // Only 0 counts as not liked. Example: liked 0 with count 5 becomes 1 and 6, and liked 1
        // with count 6 becomes 0 and 5.
        if (callbackItem.isLiked() == 0) {
            callbackItem.setLiked(1);
            likesCount = callbackItem.getLikesCount() + 1;
        } else {
            callbackItem.setLiked(0);
            likesCount = callbackItem.getLikesCount() - 1;
        }
        callbackItem.setLikesCount(likesCount);
        // The payload is "liked" or "unLiked", which RecyclerView passes to the payload form of
        // onBindViewHolder instead of a full rebind.
        this.adapter.notifyItemChanged(position, callbackItem.isLiked() == 1 ? "liked" : "unLiked");
        return Unit.INSTANCE;
    }
}
