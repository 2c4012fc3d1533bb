/*
 * Flips the like state of activity.articleComments in place and then refreshes the count label;
 * LikeToggleAction reuses it unchanged.
 */
package com.ixrevio.doctorsapp.ui.article;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Toggles the like state of the comment and updates the like count.
 */
public class ArticleReplyActivity$k extends Lambda implements Function0 {
    public final ArticleReplyActivity activity;

    @Override
    public final Object invoke() {
        ArticleComments comments = activity.articleComments;
        // Only 0 counts as not liked: 0 with 4 likes becomes 1 with 5, and any other value becomes
        // 0 with one like fewer. For 0 and 1, a second call restores the original state and count.
        if (comments.isLiked() == 0) {
            comments.setLiked(1);
            comments.setLikesCount(comments.getLikesCount() + 1);
        } else {
            comments.setLiked(0);
            comments.setLikesCount(comments.getLikesCount() - 1);
        }
        activity.updateLikesCount();
        return Unit.INSTANCE;
    }

    public ArticleReplyActivity$k(ArticleReplyActivity activity) {
        super(0);
        this.activity = activity;
    }
}
