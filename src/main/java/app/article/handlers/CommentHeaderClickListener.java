package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

/**
 * A tap on a comment's author header hands the comment at the row's current position to the
 * adapter's author callback (the screen's onDoctor).
 */
public final class CommentHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final CommentsAdapter.CommentViewHolder holder;
    public final CommentsAdapter adapter;

    public CommentHeaderClickListener(int kind, CommentsAdapter.CommentViewHolder holder, CommentsAdapter adapter) {
        this.kind = kind;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAbsoluteAdapterPosition();
        ArticleComments comment = adapter.comments.get(position);
        adapter.onCommentEdit.invoke(position, comment);
    }
}
