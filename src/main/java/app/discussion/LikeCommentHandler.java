/*
 * Handles the server's reply to a like or unlike on the comment at a fixed adapter position. An
 * Error result shows its message, and a status of 200 only marks the activity as changed. Any
 * other status flips the item's liked flag and count back and asks the adapter for a partial
 * rebind.
 */
package app.discussion;

import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.Unit;
import app.common.UtilsKt;
import app.network.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class LikeCommentHandler extends Lambda implements Function1 {
    public final TopicPostCommentActivity activity;
    /**
     * Index into CommentAdapter.comments, given at construction and read when the result arrives.
     */
    public final int position;

    public LikeCommentHandler(TopicPostCommentActivity topicPostCommentActivity, int position) {
        super(1);
        this.activity = topicPostCommentActivity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result).message);
        } else if (result instanceof Result.Success) {
            // A failed request undoes the like state that was already shown.
            if (UtilsKt.intOrZero(((LikeTopicResponse) ((Result.Success) result).body).getStatus()) != 200) {
                CommentAdapter commentAdapter = this.activity.adapter;
                // Reading the activity's adapter before it is set throws
                // UninitializedPropertyAccessException.
                if (commentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList<PostCommentsItem> arrayList = commentAdapter.comments;
                int index = this.position;
                // Example: liked 1 with 5 likes becomes liked 0 with 4, and liked 0 with 5 becomes
                // liked 1 with 6.
                if (UtilsKt.intOrZero(Integer.valueOf(arrayList.get(index).isLiked())) == 1) {
                    arrayList.get(index).setLiked(0);
                    arrayList.get(index).setLikesCount(UtilsKt.intOrZero(arrayList.get(index).getLikesCount()) - 1);
                } else {
                    arrayList.get(index).setLiked(1);
                    PostCommentsItem postCommentsItem = arrayList.get(index);
                    postCommentsItem.setLikesCount(UtilsKt.intOrZero(arrayList.get(index).getLikesCount()) + 1);
                }
                // The payload is "like" or "unlike" to match the new state, which CommentAdapter's
                // partial bind turns into a refresh of only the count text.
                commentAdapter.notifyItemChanged(index, UtilsKt.intOrZero(Integer.valueOf(arrayList.get(index).isLiked())) == 1 ? "like" : "unlike");
            } else {
                this.activity.hasChanges = true;
            }
        }
        return Unit.INSTANCE;
    }
}
