/*
 * Handles the result of editing a comment. The activity's progress indicator is removed first for
 * every outcome, and an Error then shows its message as a toast. A Success whose body has status
 * 200 passes the edited comment data to the callback, while any other status shows the server's
 * message. Any other Result type only dismisses the progress.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import app.common.UtilsKt;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCommentResultHandler extends Lambda implements Function1 {
    public final DetailScreenActivity activity;
    public final Function1<CommentData, Unit> onSuccess;

    public EditCommentResultHandler(DetailScreenActivity activity, Function1<? super CommentData, Unit> onSuccess) {
        super(1);
        this.activity = activity;
        this.onSuccess = (Function1<CommentData, Unit>) onSuccess;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        String message;
        DetailScreenActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showActivityToast(activity, message);
        } else if (result instanceof Result.Success) {
            EditCommentResponse editCommentResponse = (EditCommentResponse) ((Result.Success) result).body;
            // A Success wrapper is not enough by itself; the body's own status must also be 200
            // before the callback runs.
            if (editCommentResponse.getStatus() == 200) {
                onSuccess.invoke(editCommentResponse.getCommentData());
            } else {
                message = editCommentResponse.getMessage();
                UtilsKt.showActivityToast(activity, message);
            }
        }
        return Unit.INSTANCE;
    }
}
