/*
 * Handles the result of a comment-edit request for TopicPostCommentActivity. The progress
 * indicator is dismissed first, whatever the outcome. A Success whose body reports status 200
 * passes its CommentData to the doOnSuccess callback. A Result.Error, or a Success with any other
 * status, shows its message as a toast.
 */
package app.discussion;

import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCommentResultHandler2 extends Lambda<Unit> implements Function1<Result<? extends EditCommentResponse>, Unit> {
    public final TopicPostCommentActivity activity;
    public final Function1<CommentData, Unit> doOnSuccess;

    public EditCommentResultHandler2(TopicPostCommentActivity topicPostCommentActivity, Function1<? super CommentData, Unit> function1) {
        super(1);
        this.activity = topicPostCommentActivity;
        // The callback is stored as a Function1 over CommentData; a callback typed for a supertype
        // of CommentData accepts the same argument.
        this.doOnSuccess = (Function1<CommentData, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Result<? extends EditCommentResponse> result) {
        String message;
        UtilsKt.dismissActivityProgress(this.activity);
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
        } else if (!(result instanceof Result.Success)) {
            return Unit.INSTANCE;
        } else {
            EditCommentResponse editCommentResponse = (EditCommentResponse) ((Result.Success) result).body;
            // The HTTP-level Success is not enough on its own: the body's status must be exactly
            // 200, so a body carrying 400 falls through to the toast with the server's message.
            if (editCommentResponse.getStatus() != 200) {
                message = editCommentResponse.getMessage();
            } else {
                // Success returns early so the shared toast call below runs only for failures.
                this.doOnSuccess.invoke(editCommentResponse.getCommentData());
                return Unit.INSTANCE;
            }
        }
        UtilsKt.showActivityToast(this.activity, message);
        return Unit.INSTANCE;
    }
}
