/*
 * Handles the result of a reaction request on a post in the group discussion screen. On error it
 * shows the message as a toast and stops there. On success it replaces the post's reactions only
 * if the server's list differs, refreshes just that row, and then tells the caller whether the
 * status was 200. Any other Result kind does nothing.
 */
package discussion;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicData;
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse;
import com.ixrevio.doctorsapp.ui.discussion.GroupDiscussionActivity;
import com.ixrevio.doctorsapp.ui.discussion.LikeToggleHandler;

import java.util.ArrayList;

import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.network.Result;

public final class LikeResultHandler extends Lambda implements Function1 {
    public final GroupDiscussionActivity $activity;
    /**
     * On success it receives true only when the status is 200. It is not called at all on error.
     */
    public final Function1<Boolean, Unit> $callback;
    public final DiscussionPostItem $item;
    public final int $position;

    public LikeResultHandler(int i4, DiscussionPostItem discussionPostItem, GroupDiscussionActivity groupDiscussionActivity, LikeToggleHandler likeToggleHandler) {
        super(1);
        this.$activity = groupDiscussionActivity;
        this.$callback = likeToggleHandler;
        this.$item = discussionPostItem;
        this.$position = i4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        boolean z10 = result instanceof Result.Error;
        GroupDiscussionActivity groupDiscussionActivity = this.$activity;
        if (z10) {
            UtilsKt.showActivityToast(groupDiscussionActivity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            LikeTopicResponse likeTopicResponse = (LikeTopicResponse) ((Result.Success) result).body;
            LikeTopicData data = likeTopicResponse.getData();
            // Missing data or a null reactions list skips the update but still reaches the status
            // callback below.
            ArrayList reactions = data != null ? data.getReactions() : null;
            if (reactions != null) {
                DiscussionPostItem discussionPostItem = this.$item;
                // Comparing first avoids a row redraw when the server returns the same reactions
                // the item already holds.
                if (UtilsKt.hasDifferentItems(discussionPostItem.getReactions(), reactions)) {
                    discussionPostItem.setReactions(reactions);
                    RecyclerView.Adapter adapter = groupDiscussionActivity.postAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The "reaction" payload reaches onBindViewHolder's payload list, so the
                    // adapter can update only that part of the row.
                    adapter.notifyItemChanged(this.$position, "reaction");
                }
            }
            // The status is passed through intOrZero and compared with 200. For example, a status
            // of 200 gives true and 403 gives false.
            this.$callback.invoke(Boolean.valueOf(UtilsKt.intOrZero(likeTopicResponse.getStatus()) == 200));
        }
        return Unit.INSTANCE;
    }
}
