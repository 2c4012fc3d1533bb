/*
 * Does the same forwarding as ReplyItemCallback and is used by CommentsAdapter's full bind. The
 * reply goes to the adapter's onReplyAction with the holder's absolute position read at call time,
 * not the index passed in, so a detached row yields -1 (NO_POSITION).
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyItemCallbackCopy extends Lambda implements Function2 {
    public final CommentsAdapter adapter;
    public final CommentsAdapter.CommentViewHolder holder;

    public ReplyItemCallbackCopy(CommentsAdapter adapter, CommentsAdapter.CommentViewHolder holder) {
        super(2);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object i, Object reply) {
        ((Number) i).intValue();
        ArticleReply articleReply = (ArticleReply) reply;
        Intrinsics.checkNotNullParameter(articleReply, "reply");
        adapter.onReplyAction.invoke(holder.getAbsoluteAdapterPosition(), articleReply);
        return Unit.INSTANCE;
    }
}
