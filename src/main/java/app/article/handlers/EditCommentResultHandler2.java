/*
 * Handles the Result of a request from ArticleReplyActivity. It hides progress and shows the error
 * message, or the message of a non-200 response, as a toast. On status 200 it sets
 * isCommentDeleted and leaves the screen through onBackPressed.
 */
package app.article.handlers;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCommentResultHandler2 extends Lambda implements Function1 {
        public final ArticleReplyActivity this$0;

        public EditCommentResultHandler2(ArticleReplyActivity articleReplyActivity) {
            super(1);
            this$0 = articleReplyActivity;
        }

        @Override
        public final Object invoke(Object o) {
            Result result = (Result) o;
            ArticleReplyActivity this_ = this$0;
            // Progress is dismissed before branching so it ends on every outcome.
            UtilsKt.dismissActivityProgress(this_);
            String message;
            if (result instanceof Result.Error) {
                message = ((Result.Error) result).message;
                UtilsKt.showActivityToast(this_, message);
            } else if (result instanceof Result.Success) {
                EditCommentResponse editCommentResponse = (EditCommentResponse) ((Result.Success) result).body;
                if (editCommentResponse.getStatus() == 200) {
                    // The flag is set before onBackPressed, so any code that runs during back
                    // handling already sees it as true.
                    this_.isCommentDeleted = true;
                    this_.onBackPressed();
                } else {
                    message = editCommentResponse.getMessage();
                    UtilsKt.showActivityToast(this_, message);
                }
            }
            return Unit.INSTANCE;
        }
}
