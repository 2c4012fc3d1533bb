/*
 * Completes an edit-comment request on the reply screen: the progress indicator is dismissed first
 * for every result, then an error or a non-200 status is shown as a toast, and status 200 passes
 * the returned comment data to the callback.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import app.network.Result;
import app.common.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCommentResponseHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;
    public final Function1<CommentData, Unit> callback;

    @Override
    public final Object invoke(Object result) {
        final Result result2 = (Result) result;
        final ArticleReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        if (result2 instanceof Result.Error) {
            final String str = ((Result.Error) result2).message;
            UtilsKt.showActivityToast(activity, str);
        } else if (result2 instanceof Result.Success) {
            final EditCommentResponse editCommentResponse = (EditCommentResponse) ((Result.Success) result2).body;
            // A transport success can still carry a failure status in the body, so only status 200
            // counts as success; e.g. 400 shows the body's message instead.
            if (editCommentResponse.getStatus() == 200) {
                callback.invoke(editCommentResponse.getCommentData());
            } else {
                final String str2 = editCommentResponse.getMessage();
                UtilsKt.showActivityToast(activity, str2);
            }
        }
        return Unit.INSTANCE;
    }

    public EditCommentResponseHandler(ArticleReplyActivity articleReplyActivity, Function1<? super CommentData, Unit> function1) {
        super(1);
        activity = articleReplyActivity;
        callback = (Function1<CommentData, Unit>) function1;
    }
}
