/*
 * Reports a failure message on PostCommentReplyActivity by dismissing the activity's progress
 * indicator and then showing the given error string as a toast.
 */
package app.discussion.reply;

import kotlin.Unit;

import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.common.UtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorMessageHandler extends Lambda implements Function1 {

    public final PostCommentReplyActivity activity;

    public ErrorMessageHandler(PostCommentReplyActivity postCommentReplyActivity) {
        super(1);
        this.activity = postCommentReplyActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String error = (String) obj;
        // A null message throws here, before the dismissal, which leaves the progress indicator on
        // screen.
        Intrinsics.checkNotNullParameter(error, "error");
        PostCommentReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        UtilsKt.showActivityToast(activity, error);
        return Unit.INSTANCE;
    }


}
