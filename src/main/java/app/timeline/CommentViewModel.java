/*
 * Entry points for comment and article requests. Each static method null-checks its required
 * arguments, builds one job object from them and passes it to UtilsKt.toLiveData, so callers
 * observe the outcome as LiveData. The view model itself keeps no state.
 */
package app.timeline;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.common.UtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommentViewModel extends ViewModel {
    public static androidx.lifecycle.LiveData fetchArticleComments(String articleId, String commentId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        return UtilsKt.toLiveData(new DetailArticleJob(articleId, commentId, null));
    }

    /**
     * Only articleId is checked here. commentId may be null and is passed to the job as given.
     */
    public static androidx.lifecycle.LiveData fetchComment(String articleId, String commentId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        return UtilsKt.toLiveData(new DeleteArticleCommentJob(articleId, commentId, null));
    }

    public static androidx.lifecycle.LiveData updateComment(String articleId, String commentId, String comment, ArrayList mentions) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        // The job takes the comment text and mentions first, then the two ids, which is a
        // different order from this method's parameters.
        return UtilsKt.toLiveData(new EditArticleCommentJob(comment, mentions, articleId, commentId, null));
    }

    /**
     * Only articleId is required. commentId and replyToCommentId pass through unchecked, so either
     * may be null.
     */
    public static androidx.lifecycle.LiveData addComment(String articleId, String commentId, String replyToCommentId) {
        Intrinsics.checkNotNullParameter(articleId, "articleId");
        return UtilsKt.toLiveData(new LikeArticleContinuation(articleId, commentId, replyToCommentId, null));
    }

    /**
     * userId is not checked and may be null. flag is forwarded unchanged.
     */
    public static androidx.lifecycle.LiveData reportComment(String commentId, String description, String userId, boolean flag) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(description, "description");
        return UtilsKt.toLiveData(new ReportCommentContinuation(commentId, description, userId, flag, null));
    }

    /**
     * This has the same shape as reportComment, but it builds a ReportCommentReplyContinuation,
     * and its third argument is replyId.
     */
    public static androidx.lifecycle.LiveData flagComment(String commentId, String description, String replyId, boolean flag) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(description, "description");
        return UtilsKt.toLiveData(new ReportCommentReplyContinuation(commentId, description, replyId, flag, null));
    }
}
