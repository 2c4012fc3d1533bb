/*
 * Receives events from a comment's nested reply list and reports them against the parent comment
 * through CommentAdapter's callbacks.
 */
package app.discussion;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyActionHandler extends Lambda implements kotlin.jvm.functions.Function3 {
    public final CommentAdapter adapter;
    public final PostCommentsItem item;
    public final CommentAdapter.CommentViewHolder holder;

    public ReplyActionHandler(CommentAdapter commentAdapter, PostCommentsItem postCommentsItem, CommentAdapter.CommentViewHolder commentViewHolder) {
        super(3);
        this.adapter = commentAdapter;
        this.item = postCommentsItem;
        this.holder = commentViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments are the reply, its position in the reply list and a view id; the reply
        // itself is only null-checked.
        PostCommentsReply replyItem = (PostCommentsReply) obj;
        int replyPosition = ((Number) obj2).intValue();
        int viewId = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(replyItem, "<anonymous parameter 0>");
        // A cv_comment event goes to onReplyAction with the parent item, parent row position and
        // reply position. Every other id goes to onCommentAction with cl_item_holder in place of
        // the original id, and the reply position is dropped.
        if (viewId == R.id.cv_comment) {
            // The parent position is read when the event fires, not at bind time; a holder no
            // longer in the adapter gives RecyclerView.NO_POSITION (-1).
            this.adapter.onReplyAction.invoke(this.item, Integer.valueOf(this.holder.getAbsoluteAdapterPosition()), Integer.valueOf(replyPosition));
        } else {
            this.adapter.onCommentAction.invoke(this.item, Integer.valueOf(this.holder.getAbsoluteAdapterPosition()), Integer.valueOf(R.id.cl_item_holder));
        }
        return Unit.INSTANCE;
    }
}
