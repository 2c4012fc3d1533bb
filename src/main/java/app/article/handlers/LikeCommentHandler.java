/*
 * Handles the network result of liking a comment. An error result, or a response whose status is
 * not 200, shows its message as a toast and runs the onResult callback. A 200 response only logs
 * success. Results of any other kind return with no effect.
 */
package app.article.handlers;

import app.common.UtilsKt;
import app.logging.AppLogger;
import app.network.Result;
import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity.LikeToggleAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LikeCommentHandler extends Lambda<Unit> implements Function1<Result<? extends BaseResponse>, Unit> {
    public final ArticleReplyActivity activity;
    public final Function0<Unit> onResult;
    public LikeCommentHandler(ArticleReplyActivity activity, LikeToggleAction onResult) {
        // The arity passed to Lambda is 1, matching invoke's single Result argument.
        super(1);
        this.activity = activity;
        this.onResult = onResult;
    }

    @Override
    public Unit invoke(Result<? extends BaseResponse> baseResponseResult) {

        Function0<Unit> callback = onResult;

        ArticleReplyActivity activity = this.activity;
        if (baseResponseResult instanceof Result.Error) {

            Result.Error<? extends BaseResponse> error = (Result.Error<? extends BaseResponse>) baseResponseResult;
            UtilsKt.showActivityToast(activity, error.message);
            // onResult runs on both failure paths and never after a 200 status.
            callback.invoke();

        } else if (baseResponseResult instanceof Result.Success) {

            Result.Success<? extends BaseResponse> explodedRef = (Result.Success<? extends BaseResponse>) baseResponseResult;
            BaseResponse value = explodedRef.body;

            // A Success result still needs a body status of exactly 200; any other status, such as
            // 400, is handled as a failure.
            if (value.getStatus() == 200) {
                AppLogger.INSTANCE.log("likeComment: success");
            } else {
                callback.invoke();
                String message = value.getMessage();
                UtilsKt.showActivityToast(activity, message);
            }
        }
        return Unit.INSTANCE;
    }
}
