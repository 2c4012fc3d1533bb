/*
 * Result callback for the delete request. It calls dismissActivityProgress first, so that step
 * runs for every outcome. A Result.Success whose body status is 200 sets isCommentDeleted and
 * leaves through onBackPressed. Any other status, or a Result.Error, passes the message to
 * showActivityToast. Other result types only dismiss progress.
 */
package articlereply;

import app.common.UtilsKt;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * After the comment is deleted on the server, the screen closes and tells the caller so.
 */
public final class DeleteCommentHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    public DeleteCommentHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        ArticleReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        if (o instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) o).message);
        } else if (o instanceof Result.Success) {
            EditCommentResponse response = (EditCommentResponse) ((Result.Success) o).body;
            // A Result.Success can still carry a failing status in its body, so 200 is checked
            // explicitly.
            if (response.getStatus() == 200) {
                // The flag is set before onBackPressed runs, so anything that reads it during back
                // handling already sees it.
                activity.isCommentDeleted = true;
                activity.onBackPressed();
            } else {
                UtilsKt.showActivityToast(activity, response.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
