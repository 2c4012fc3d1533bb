/*
 * Handles a long press on a reply row. It looks up the reply at the row's current adapter position
 * in the adapter's items list. It then passes that position and the reply to the adapter's
 * onReplyAction callback and consumes the event.
 */
package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final CommentReplyAdapter.ReplyViewHolder holder;
    public CommentLongClickListener(CommentReplyAdapter commentReplyAdapter, CommentReplyAdapter.ReplyViewHolder commentReplyAdapter1) {

        this.owner = commentReplyAdapter;
        this.holder = commentReplyAdapter1;
    }
    public final CommentReplyAdapter owner;
    @Override
    public boolean onLongClick(View v) {

        CommentReplyAdapter adapter = this.owner;

        Intrinsics.checkNotNullParameter(adapter, "");
        CommentReplyAdapter.ReplyViewHolder replyViewHolder =  this.holder;

        Intrinsics.checkNotNullParameter(replyViewHolder, "$holder");
        List<ArticleReply> arrayList = adapter.items;
        // The absolute adapter position is read at press time rather than bind time, so it
        // reflects inserts or removals made since binding. A position outside items, such as -1
        // for a detached row, makes get throw.
        int position = replyViewHolder.getAbsoluteAdapterPosition();
        Object arrayObj = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(arrayObj, "get(...)");
        ArticleReply comment = (ArticleReply) arrayObj;
        // The same position is read again and boxed to an Integer, because the callback is a
        // Function2 taking an Integer and an ArticleReply.
        Object adapterPosIndex = replyViewHolder.getAbsoluteAdapterPosition();
        Integer intValueOfAdapter = (Integer) adapterPosIndex;
        Function2<Integer, 
                ArticleReply, Unit> actionFunc = adapter.onReplyAction;
        actionFunc.invoke(intValueOfAdapter, comment);
        // Returning true marks the long press as consumed, so no click is delivered after it.
        return true;
    }
}
