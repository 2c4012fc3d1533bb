/*
 * Handles the result of reporting the post from a report dialog. It always dismisses the
 * activity's progress indicator; on status 200 it closes the dialog, shows the under-review
 * confirmation, marks the post reported and redraws it.
 */
package app.discussion;

import android.app.Dialog;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.Unit;
import app.common.UtilsKt;
import app.network.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportDialogHandler extends Lambda implements Function1 {
    public final TopicPostCommentActivity activity;
    public final Dialog dialog;

    public ReportDialogHandler(TopicPostCommentActivity topicPostCommentActivity, Dialog dialog) {
        super(1);
        this.activity = topicPostCommentActivity;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result2 = (Result) obj;
        UtilsKt.dismissActivityProgress(this.activity);
        // An error shows its message, while a Success with any other status changes nothing beyond
        // dismissing the progress indicator.
        if (result2 instanceof Result.Error) {
            UtilsKt.showActivityToast(this.activity, ((Result.Error) result2).message);
        } else if (result2 instanceof Result.Success && ((BaseResponse) ((Result.Success) result2).body).getStatus() == 200) {
            this.dialog.dismiss();
            UtilsKt.showConfirmDialog(this.activity, null, this.activity.getString(R.string.report_action_under_review), false, null, null, false, null, null, false, null, null, 4093);
            DiscussionPostItem discussionPostItem = this.activity.post;
            // The reported flag is set to 1 before bindPost so the redraw reflects it.
            if (discussionPostItem != null) {
                discussionPostItem.setReported(1);
            }
            this.activity.bindPost();
        }
        return Unit.INSTANCE;
    }
}
