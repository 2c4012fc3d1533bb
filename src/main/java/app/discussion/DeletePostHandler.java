/*
 * Handles the result of deleting the post shown in TopicPostCommentActivity. It dismisses the
 * progress indicator, reports the outcome with a toast, and on status 200 marks the post deleted
 * and leaves the screen.
 */
package app.discussion;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity;

import kotlin.Unit;
import app.common.UtilsKt;
import app.network.Result;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeletePostHandler extends Lambda implements Function1 {
    public final TopicPostCommentActivity activity;

    public DeletePostHandler(TopicPostCommentActivity topicPostCommentActivity) {
        super(1);
        this.activity = topicPostCommentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // Dismissed before the branches run, so the progress indicator goes away on error, success
        // and failing status alike.
        UtilsKt.dismissActivityProgress(this.activity);
        String message = "";
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showActivityToast(this.activity, message);
        } else if (result instanceof Result.Success) {
            Result.Success success = (Result.Success) result;
            int status = ((BaseResponse) success.body).getStatus();
            message = ((BaseResponse) success.body).getMessage();
            // Only status 200 counts as deleted. On that path a null message shows as an empty
            // toast, while other statuses pass the server message straight to the toast.
            if (status == 200) {
                UtilsKt.showActivityToast(this.activity, UtilsKt.stringOrEmpty(message));
                TopicPostCommentActivity topicPostCommentActivity = this.activity;
                // hasChanges and the deleted flag are set before onBackPressed, the last step, so
                // both are in place when the activity leaves.
                topicPostCommentActivity.hasChanges = true;
                DiscussionPostItem discussionPostItem = topicPostCommentActivity.post;
                if (discussionPostItem != null) {
                    discussionPostItem.setDeleted(true);
                }
                this.activity.onBackPressed();
            } else {
                UtilsKt.showActivityToast(this.activity, message);
            }
        }
        return Unit.INSTANCE;
    }
}
