/*
 * On a long press of a comment row, looks up the comment at the row's current adapter position. It
 * passes that comment and the position to the adapter's onItemClick callback.
 */
package app.discussion;

import android.view.View;

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.jvm.internal.Intrinsics;

public final class CommentLongClickListener implements View.OnLongClickListener {
    public final CommentAdapter adapter;
    public final CommentAdapter.CommentViewHolder holder;

    public CommentLongClickListener(CommentAdapter commentAdapter, CommentAdapter.CommentViewHolder commentViewHolder) {
        this.adapter = commentAdapter;
        this.holder = commentViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        CommentAdapter commentAdapter = this.adapter;
        CommentAdapter.CommentViewHolder commentViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(commentAdapter, "this$0");
        Intrinsics.checkNotNullParameter(commentViewHolder, "$holder");
        // A holder with no adapter position (-1) has no comment to report.
        int position = commentViewHolder.getAbsoluteAdapterPosition();
        if (position == -1) {
            // Returning true on both paths consumes the long press, so no ordinary click follows
            // it.
            return true;
        }
        PostCommentsItem postCommentsItem = commentAdapter.comments.get(position);
        Intrinsics.checkNotNullExpressionValue(postCommentsItem, "get(...)");

        // The position is read again and boxed as an Integer for the callback.
        Integer num = commentViewHolder.getAbsoluteAdapterPosition();
        commentAdapter.onItemClick.invoke(postCommentsItem, num);
        return true;
    }
}
