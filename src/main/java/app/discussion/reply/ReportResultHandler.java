/*
 * Handles the network Result of a report request from PostCommentReplyActivity. After the progress
 * indicator is dismissed, an Error toasts its message. A Success with status 200 shows a
 * confirmation dialog with the under-review text and then calls onResult with true. Any other
 * status toasts the server message.
 */
package app.discussion.reply;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.common.UtilsKt;

import app.network.Result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportResultHandler extends Lambda implements Function1 {

    public final Function1<Boolean, Unit> onResult;
    public final PostCommentReplyActivity activity;

    /**
     * onResult is only ever called with TRUE; failures are reported by toast instead of a false
     * value.
     */
    public ReportResultHandler(PostCommentReplyActivity postCommentReplyActivity, Function1<? super Boolean, Unit> function1) {
        super(1);
        this.activity = postCommentReplyActivity;
        this.onResult = (Function1<Boolean, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Result it = (Result) obj;
        final PostCommentReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        if (it instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) it).message);
        } else if (it instanceof Result.Success) {
            final Function1<Boolean, Unit> function1 = this.onResult;
            Result.Success success = (Result.Success) it;
            if (((BaseResponse) success.body).getStatus() == 200) {
                // The dialog is opened before onResult runs, so whatever the callback does happens
                // with the dialog already showing.
                UtilsKt.showConfirmDialog(activity, null, activity.getString(com.ixrevio.doctorsapp.R.string.report_action_under_review), false, null, null, false, null, null, false, null, null, 4093);
                function1.invoke(Boolean.TRUE);
            } else {
                UtilsKt.showActivityToast(activity, ((BaseResponse) success.body).getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
