/*
 * Handles two kinds of click on a comment row, chosen by which constructor built the listener:
 * holder-first creates the report listener and adapter-first creates the verified-badge listener.
 * Both look up the comment in the adapter's comments list by the holder's position at click time
 * and pass data to a callback on the adapter.
 */
package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener implements View.OnClickListener {
   public final CommentsAdapter.CommentViewHolder holder;
   public final CommentsAdapter adapter;
   public final int kind;

   /**
    * Holder before adapter sets kind 0, the report click; the two constructors differ only in
    * argument order.
    */
   public CommentClickListener(CommentsAdapter.CommentViewHolder holder, CommentsAdapter adapter) {
      kind = 0;
      this.holder = holder;
      this.adapter = adapter;
   }

   public CommentClickListener(CommentsAdapter adapter, CommentsAdapter.CommentViewHolder holder) {
      kind = 1;
      this.adapter = adapter;
      this.holder = holder;
   }


   @Override
   public final void onClick(View v) {
      switch (kind) {
         case 0:
            Intrinsics.checkNotNullParameter(this.holder, "$holder");
            Intrinsics.checkNotNullParameter(this.adapter, "this$0");
            // The same position fetches the comment and is passed to onReport, so the callback
            // knows which row to act on.
            final int pos = this.holder.getAdapterPosition();
            Object item = this.adapter.comments.get(pos);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            final ArticleComments comments = (ArticleComments) item;
            this.adapter.onReport.invoke(pos, comments);
            break;
         default:
            CommentsAdapter commentsAdapter = adapter;
            CommentsAdapter.CommentViewHolder holder = this.holder;
            Intrinsics.checkNotNullParameter(commentsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$holder");

            Object commentItem =
                  commentsAdapter.comments.get(holder.getAbsoluteAdapterPosition());
            Intrinsics.checkNotNullExpressionValue(commentItem, "get(...)");
            ArticleComments comment = (ArticleComments) commentItem;
            // Only authors whose isIxrevioVerified equals 1 trigger onMention with their name and
            // verified date; for other comments the click does nothing.
            if (comment.getAuthor().isIxrevioVerified() == 1) {
               String name = comment.getAuthor().getName();
               String verifiedDate = comment.getAuthor().getVerifiedDate();
               commentsAdapter.onMention.invoke(name, verifiedDate);
            }
            break;
      }
   }
}
