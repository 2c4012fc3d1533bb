/*
 * Result callback for the add-reply request. It calls dismissActivityProgress first, so that step
 * runs for every outcome. A Result.Success whose body status is 200 hands response.getData() to
 * onReplyAdded. A Result.Error, or any other status, passes its message to showActivityToast, and
 * other result types only dismiss progress.
 */
package articlereply;

import app.common.UtilsKt;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.articlecomments.AddReplyArticleResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Result of posting a reply: the new reply goes to the callback, failures are shown as a toast.
 */
public final class ReplyResultHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;
    /**
     * Caller-supplied continuation; it receives the response data untyped, and the cast is left to
     * the callee.
     */
    public final Function1 onReplyAdded;

    public ReplyResultHandler(ArticleReplyActivity activity, Function1 onReplyAdded) {
        super(1);
        this.activity = activity;
        this.onReplyAdded = onReplyAdded;
    }

    @Override
    public final Object invoke(Object o) {
        ArticleReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        if (o instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) o).message);
        } else if (o instanceof Result.Success) {
            AddReplyArticleResponse response = (AddReplyArticleResponse) ((Result.Success) o).body;
            // A successful request can still carry a failing status in its body, so only 200
            // reaches the continuation.
            if (response.getStatus() == 200) {
                onReplyAdded.invoke(response.getData());
            } else {
                UtilsKt.showActivityToast(activity, response.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
