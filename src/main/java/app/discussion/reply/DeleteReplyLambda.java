/*
 * Runs after a reply is deleted. It flags the screen's comments as updated, removes the reply from
 * the comment at position in the adapter's list, lowers that comment's reply count by one and
 * redraws only that row.
 */
package app.discussion.reply;

import app.discussion.CommentAdapter;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import java.util.ArrayList;

public final class DeleteReplyLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PostCommentReplyActivity activity;
    /**
     * Index of the parent comment in the adapter's comments list, not of the reply.
     */
    public final int position;
    public final PostCommentsReply reply;

    public DeleteReplyLambda(int i, PostCommentsReply postCommentsReply, PostCommentReplyActivity postCommentReplyActivity) {
        super(0);
        this.activity = postCommentReplyActivity;
        this.position = i;
        this.reply = postCommentsReply;
    }

    @Override
    public final Object invoke() {
        PostCommentReplyActivity activity = this.activity;
        // The flag is set before the adapter is read, so it stays set even if a later step throws.
        activity.commentUpdated = true;
        CommentAdapter adapter = activity.commentAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        ArrayList<PostCommentsItem> comments = adapter.comments;
        int position = this.position;
        // indexOf finds the reply with equals. A reply that is not in the list gives -1, and
        // remove(-1) then throws IndexOutOfBoundsException.
        int replyIndex = comments.get(position).getReplies().indexOf(this.reply);

        CommentAdapter adapter2 = activity.commentAdapter;
        if (adapter2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        PostCommentsItem item = adapter2.comments.get(position);
        // remove(int) removes by index. The count is stored apart from the list, so it is lowered
        // separately; for example, 3 becomes 2.
        item.getReplies().remove(replyIndex);
        item.setRepliesCount(item.getRepliesCount() - 1);

        CommentAdapter adapter3 = activity.commentAdapter;
        if (adapter3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Only the parent comment's row is rebound, which redraws its shortened reply list and
        // count.
        adapter3.notifyItemChanged(position);
        return kotlin.Unit.INSTANCE;
    }
}
