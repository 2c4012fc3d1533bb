/*
 * Handles the network Result of an edit-comment request made from PostCommentReplyActivity. The
 * progress indicator is dismissed first. An Error then shows its message as a toast. A Success is
 * checked for status 200 before its CommentData is handed to the onResult callback supplied at
 * construction.
 */
package app.discussion.reply;

import kotlin.Unit;

import com.ixrevio.doctorsapp.entities.editComment.CommentData;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity;

import app.common.UtilsKt;

import app.network.Result;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditCommentResultHandler2 extends Lambda implements Function1 {

    public final PostCommentReplyActivity activity;
    public final Function1<CommentData, Unit> onResult;

    public EditCommentResultHandler2(PostCommentReplyActivity postCommentReplyActivity, Function1<? super CommentData, Unit> function1) {
        super(1);
        this.activity = postCommentReplyActivity;
        this.onResult = (Function1<CommentData, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Result it = (Result) obj;
        final PostCommentReplyActivity activity = this.activity;
        // Dismissed before branching so the progress indicator clears on error, non-200 and
        // success alike.
        UtilsKt.dismissActivityProgress(activity);
        if (it instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) it).message);
        } else if (it instanceof Result.Success) {
            final Function1<CommentData, Unit> function1 = this.onResult;
            EditCommentResponse editCommentResponse = (EditCommentResponse) ((Result.Success) it).body;
            // Any other status, even inside a Success, only toasts the server message and never
            // calls onResult.
            if (editCommentResponse.getStatus() == 200) {
                // Set before the callback runs, so the activity already counts its comments as
                // changed while onResult works.
                activity.commentUpdated = true;
                function1.invoke(editCommentResponse.getCommentData());
            } else {
                UtilsKt.showActivityToast(activity, editCommentResponse.getMessage());
            }
        }

        return Unit.INSTANCE;
    }


}
