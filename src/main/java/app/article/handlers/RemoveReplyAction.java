/*
 * Deletes one reply from a comment on the detail screen and updates the totals shown. It finds the
 * reply among the replies of the comment at position, removes it and redraws that comment's row.
 * Then it lowers the article's comment count by one and rewrites the title with the singular or
 * plural label. The activity's adapter, item and binding must all be set; each missing one throws
 * UninitializedPropertyAccessException.
 */
package app.article.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import app.binding.PostDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveReplyAction extends Lambda implements Function0 {
    public final   DetailScreenActivity activity;

public final   int position;

public final   ArticleReply reply;

    public RemoveReplyAction( int position,  ArticleReply reply,  DetailScreenActivity activity) {
        super(0);
        this.activity = activity;
        this.position = position;
        this.reply = reply;
    }

    @Override
    public Object invoke() {
         CommentsAdapter commentsAdapter = this.activity.adapter;
        if (commentsAdapter != null) {
             // indexOf matches by equals, so the reply must still be in this comment's replies;
             // the resulting index is what gets removed below.
             int indexOf = commentsAdapter.comments.get(this.position).getReplies().indexOf(this.reply);
             CommentsAdapter commentsAdapter2 = this.activity.adapter;
            if (commentsAdapter2 != null) {
                // remove gets an int index here, so it removes by position, not by object.
                commentsAdapter2.comments.get(this.position).getReplies().remove(indexOf);
                 RecyclerView.Adapter adapter2 = this.activity.adapter;
                if (adapter2 != null) {
                    // Only the parent comment's row at position is redrawn to reflect its
                    // shortened reply list.
                    adapter2.notifyItemChanged(this.position);
                     ArticleModel articleModel = this.activity.item;
                    if (articleModel != null) {
                        // The count is lowered before binding is checked, so a missing binding
                        // still leaves the model decremented; nothing keeps it from going below
                        // zero.
                        articleModel.setCommentsCount(articleModel.getCommentsCount() - 1);
                         PostDetailBinding postDetailBinding = this.activity.binding;
                        if (postDetailBinding != null) {
                             int i = R.string.comments;
                             ArticleModel articleModel2 = this.activity.item;
                            if (articleModel2 != null) {
                                // Example: a count going from 2 to 1 picks feed_comment formatted
                                // with "1"; any other count, 0 included, uses the comments string.
                                if (articleModel2.getCommentsCount() == 1) {
                                    i = R.string.feed_comment;
                                }
                                 String string = this.activity.getString(i, String.valueOf(articleModel2.getCommentsCount()));
                                postDetailBinding.tvTitle.setText(string);
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
