/*
 * Handles the result of a comment like request for one position. An error result shows its message
 * and then calls onFailure with the position and comment. A success with status 200 only logs. A
 * success with any other status calls onFailure first and then shows the response message. A
 * result of any other type does nothing.
 */
package app.article.handlers;

import app.common.UtilsKt;
import app.logging.AppLogger;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Result handler attached to the "like comment" request.
 * On failure, the comment and its position are passed to the callback.
 */
public final class CommentLikeResultHandler extends Lambda implements Function1Marker {
    public final DetailScreenActivity activity;
    /**
     * Called with the stored position and comment each time the like did not succeed.
     */
    public final Function2<Integer, ArticleComments, Unit> onFailure;
    public final int position;
    public final ArticleComments comments;

    public CommentLikeResultHandler(int position, ArticleComments comments, DetailScreenActivity activity,
                                    Function2 onFailure) {
        super(1);
        this.activity = activity;
        this.onFailure = onFailure;
        this.position = position;
        this.comments = comments;
    }

    @Override
    public final Object invoke(Object it) {
        Result result = (Result) it;
        if (result instanceof Result.Error) {
            UtilsKt.showActivityToast(activity, ((Result.Error) result).message);
            onFailure.invoke(position, comments);
        } else if (result instanceof Result.Success) {
            // The body is cast to BaseResponse without a check, so a body of another type throws
            // here.
            BaseResponse response = (BaseResponse) ((Result.Success) result).body;
            if (response.getStatus() == 200) {
                AppLogger.Companion.log("likeComment: success");
            } else {
                onFailure.invoke(position, comments);
                UtilsKt.showActivityToast(activity, response.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}

/**
 * Empty interface that extends Function1, so the handler is still a Function1 to its callers.
 */
interface Function1Marker extends kotlin.jvm.functions.Function1 {
}
