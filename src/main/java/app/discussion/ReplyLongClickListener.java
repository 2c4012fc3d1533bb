/*
 * Turns a long press on a reply row into a call to the reply adapter's onReplyOptions with the
 * reply, its position and the pressed view's id.
 */
package app.discussion;

import android.view.View;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import kotlin.jvm.internal.Intrinsics;

public final class ReplyLongClickListener implements View.OnLongClickListener {
    public final CommentReplyAdapter adapter;
    public final CommentReplyAdapter.ReplyViewHolder holder;

    public ReplyLongClickListener(CommentReplyAdapter commentReplyAdapter, CommentReplyAdapter.ReplyViewHolder replyViewHolder) {
        this.adapter = commentReplyAdapter;
        this.holder = replyViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        CommentReplyAdapter commentReplyAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(commentReplyAdapter, "this$0");
        CommentReplyAdapter.ReplyViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        // The position is read at press time, so it reflects moves since the bind, and the reply
        // comes from the adapter's live replies list.
        PostCommentsReply reply = commentReplyAdapter.replies.get(holder.getAbsoluteAdapterPosition());
        Integer position = Integer.valueOf(holder.getAbsoluteAdapterPosition());
        Integer viewId = Integer.valueOf(view.getId());
        commentReplyAdapter.onReplyOptions.invoke(reply, position, viewId);
        // Returning true consumes the long press, so no ordinary click follows for the same
        // gesture.
        return true;
    }
}
