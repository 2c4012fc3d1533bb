/*
 * Handles the Result of an edit-comment request. It hides progress in every case, then shows the
 * error message as a toast for Result.Error. For Result.Success it runs onSuccess when the body's
 * status is 200, and otherwise toasts the body's message.
 */
package app.discussion.reply;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

public final class EditCommentResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PostCommentReplyActivity activity;
    /**
     * Runs only for a Success result whose body status is 200.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess;

    public EditCommentResultHandler(PostCommentReplyActivity postCommentReplyActivity, kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        super(1);
        this.activity = postCommentReplyActivity;
        this.onSuccess = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        Result responseBody = (Result) obj;
        // Progress is dismissed before branching, so it is hidden for an error, a success and any
        // other Result type.
        UtilsKt.dismissActivityProgress(this.activity);
        String message;
        if (responseBody instanceof Result.Error) {
            message = ((Result.Error) responseBody).message;
            UtilsKt.showActivityToast(this.activity, message);
        } else if (responseBody instanceof Result.Success) {
            // An HTTP success can still carry a non-200 status in the body, and that case is
            // treated as a failure with the server's message shown.
            EditCommentResponse resp = (EditCommentResponse) ((Result.Success) responseBody).body;
            if (resp.getStatus() == 200) {
                this.onSuccess.invoke();
            } else {
                message = resp.getMessage();
                UtilsKt.showActivityToast(this.activity, message);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
