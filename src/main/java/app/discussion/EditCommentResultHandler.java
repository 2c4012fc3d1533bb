/*
 * Handles the result of an edit-comment request on the topic post comment screen. The progress
 * indicator is dismissed first for every result. An error shows its message as a toast. A success
 * with status 200 runs onSuccess, and a success with any other status shows the server's message.
 * A result that is neither Error nor Success only dismisses the progress.
 */
package app.discussion;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCommentResultHandler extends Lambda implements Function1 {
    public final TopicPostCommentActivity activity;
    public final Function0<Unit> onSuccess;

    public EditCommentResultHandler(TopicPostCommentActivity topicPostCommentActivity, Function0<Unit> onSuccess) {
        super(1);
        this.activity = topicPostCommentActivity;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        TopicPostCommentActivity topicPostCommentActivity = this.activity;
        UtilsKt.dismissActivityProgress(topicPostCommentActivity);
        String message;
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showActivityToast(topicPostCommentActivity, message);
        } else if (result instanceof Result.Success) {
            EditCommentResponse editCommentResponse = (EditCommentResponse) ((Result.Success) result).body;
            // A successful call still counts as a failure unless the body's status is 200.
            if (editCommentResponse.getStatus() == 200) {
                this.onSuccess.invoke();
            } else {
                message = editCommentResponse.getMessage();
                UtilsKt.showActivityToast(topicPostCommentActivity, message);
            }
        }
        return Unit.INSTANCE;
    }
}
