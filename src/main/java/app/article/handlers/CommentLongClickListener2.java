/*
 * Long-click listener for one comment row. It passes the row's current adapter position and the
 * comment captured at bind time to the adapter's onCommentAction callback, then consumes the
 * event.
 */
package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

import kotlin.jvm.internal.Intrinsics;

public final class CommentLongClickListener2 implements View.OnLongClickListener {
    public final   CommentsAdapter adapter;

public final   CommentsAdapter.CommentViewHolder holder;

public final   ArticleComments item;

    public CommentLongClickListener2( CommentsAdapter commentsAdapter,  CommentsAdapter.CommentViewHolder commentViewHolder,  ArticleComments articleComments) {
        this.adapter = commentsAdapter;
        this.holder = commentViewHolder;
        this.item = articleComments;
    }

    @Override
    public final boolean onLongClick(View view) {
         CommentsAdapter commentsAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(commentsAdapter, "this$0");
         CommentsAdapter.CommentViewHolder commentViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(commentViewHolder, "$holder");
         ArticleComments articleComments = this.item;
        Intrinsics.checkNotNullParameter(articleComments, "$item");
         // Reads the comment at the holder's current position and asserts it is non-null; a holder
         // not bound to any position reports -1 (RecyclerView.NO_POSITION) here.
         Object obj = commentsAdapter.comments.get(commentViewHolder.getAbsoluteAdapterPosition());
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        // The callback gets the captured item, not the element read above. The position is queried
        // again at call time.
        commentsAdapter.onCommentAction.invoke(Integer.valueOf(commentViewHolder.getAbsoluteAdapterPosition()), articleComments);
        // Returning true marks the long click as handled, so no ordinary click follows.
        return true;
    }
}
