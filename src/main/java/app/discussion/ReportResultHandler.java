/*
 * Handles the result of a report request from TopicPostCommentActivity. Success is confirmed
 * through a dialog and a callback from the caller, and failures are shown as toasts.
 */
package app.discussion;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.Unit;
import app.common.UtilsKt;
import app.network.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportResultHandler extends Lambda implements Function1 {
    public final TopicPostCommentActivity activity;
    /**
     * Supplied by the caller; this class invokes it only with true, and only after status 200.
     */
    public final Function1<Boolean, Unit> onReported;

    public ReportResultHandler(TopicPostCommentActivity topicPostCommentActivity, Function1<? super Boolean, Unit> function1) {
        super(1);
        this.activity = topicPostCommentActivity;
        this.onReported = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // Runs first, so the progress indicator is dismissed on every path.
        UtilsKt.dismissActivityProgress(this.activity);
        String message = "";
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showActivityToast(this.activity, message);
        } else if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            // Unlike ReportDialogHandler, a Success with another status here shows the server's
            // message instead of staying silent.
            if (((BaseResponse) success.body).getStatus() == 200) {
                UtilsKt.showConfirmDialog(this.activity, null, this.activity.getString(R.string.report_action_under_review), false, null, null, false, null, null, false, null, null, 4093);
                this.onReported.invoke(Boolean.TRUE);
            } else {
                message = ((BaseResponse) success.body).getMessage();
                UtilsKt.showActivityToast(this.activity, message);
            }
        }
        return Unit.INSTANCE;
    }
}
