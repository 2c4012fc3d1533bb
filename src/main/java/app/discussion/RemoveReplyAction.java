/*
 * Removes one reply from a comment held by the activity's CommentAdapter, then redraws that
 * comment's row. position selects the comment in the adapter's comments list, and the same value
 * is the adapter position passed to notifyItemChanged, so the two must match. The reply is located
 * by equality in the comment's replies list.
 */
package app.discussion;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveReplyAction extends Lambda<Unit> implements Function0<Unit> {
    public final TopicPostCommentActivity activity;
    /**
     * Index into adapter.comments and also the row notified afterwards.
     */
    public final int position;
    public final PostCommentsReply reply;

    public RemoveReplyAction(int i, PostCommentsReply postCommentsReply, TopicPostCommentActivity topicPostCommentActivity) {
        super(0);
        this.activity = topicPostCommentActivity;
        this.position = i;
        this.reply = postCommentsReply;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        CommentAdapter commentAdapter = this.activity.adapter;
        // adapter is late-initialised on the activity; use before it is set throws
        // UninitializedPropertyAccessException.
        if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        int i = this.position;
        PostCommentsReply postCommentsReply = this.reply;
        // indexOf matches by equals; a reply no longer in the list gives -1, and remove(-1) below
        // throws IndexOutOfBoundsException.
        int indexOf = commentAdapter.comments.get(i).getReplies().indexOf(postCommentsReply);
        CommentAdapter commentAdapter2 = this.activity.adapter;
        if (commentAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Removes by index, not by object, using the index just found in the same list.
        commentAdapter2.comments.get(this.position).getReplies().remove(indexOf);
        CommentAdapter commentAdapter3 = this.activity.adapter;
        if (commentAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // The whole comment row is rebound, since the reply list lives inside that comment's item.
        commentAdapter3.notifyItemChanged(this.position);
        return Unit.INSTANCE;
    }
}
