/*
 * Forwards an action on a reply to the comments adapter's reply callback, tagged with the parent
 * comment row's position. The index argument is ignored and the position is read from the holder
 * at call time. It therefore follows row moves, and is RecyclerView.NO_POSITION (-1) once the
 * holder is no longer bound.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReplyItemCallback extends Lambda implements Function2 {
    public final CommentsAdapter adapter;
    public final CommentsAdapter.CommentViewHolder holder;

    public ReplyItemCallback(CommentsAdapter adapter, CommentsAdapter.CommentViewHolder holder) {
        super(2);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object num, Object reply) {
        ((Number) num).intValue();
        ArticleReply articleReply = (ArticleReply) reply;
        Intrinsics.checkNotNullParameter(articleReply, "reply");
        adapter.onReplyAction.invoke(holder.getAbsoluteAdapterPosition(), articleReply);
        return Unit.INSTANCE;
    }
}
