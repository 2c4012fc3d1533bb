/*
 * Toggles a comment's like state locally and asks the comments adapter to redraw only that row. An
 * isLiked of 0 becomes 1 and likesCount goes up by one; any other value becomes 0 and likesCount
 * goes down by one, e.g. a liked comment with 5 likes becomes unliked with 4. The 'liked' or
 * 'unLiked' payload lets CommentsAdapter's payload bind refresh just the count text.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentLikeToggleHandler extends Lambda implements Function2 {
    public final CommentsAdapter adapter;

    public CommentLikeToggleHandler(CommentsAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int position = ((Number) o).intValue();
        ArticleComments callbackItem = (ArticleComments) o1;
        Intrinsics.checkNotNullParameter(callbackItem, "callbackItem");
        callbackItem.setLiked(callbackItem.isLiked() == 0 ? 1 : 0);
        callbackItem.setLikesCount(callbackItem.isLiked() == 1 ? callbackItem.getLikesCount() + 1 : callbackItem.getLikesCount() - 1);
        adapter.notifyItemChanged(position, callbackItem.isLiked() == 1 ? "liked" : "unLiked");
        return Unit.INSTANCE;
    }
}
