/*
 * Handles the result of adding a reply to an article comment. It logs the result and removes the
 * activity's progress indicator, then either shows an error toast or passes the created reply to
 * the success callback. Success counts only when the response body's status is 200; any other
 * status shows the server's message instead. Before the callback runs, the reply's createdAt is
 * replaced with the current UTC time, so the new reply shows a timestamp without waiting for a
 * reload.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.articlecomments.AddReplyArticleResponse;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.common.UtilsKt;
import app.logging.AppLogger;
import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;
import java.util.TimeZone;

public final class AddReplyResultHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;
    public final Function1<ArticleReply, Unit> onSuccess;

    public AddReplyResultHandler(ArticleReplyActivity activity, ArticleReplyActivity.ReplyAddedCallback onSuccess) {
        super(1);
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        String message;
        AppLogger.INSTANCE.log("commentReplyArticles::Observer response is " + result);
        ArticleReplyActivity activity = this.activity;
        UtilsKt.dismissActivityProgress(activity);
        // Progress is dismissed above for every outcome, so a Result that is neither Error nor
        // Success does nothing else and simply returns Unit.
        if (result instanceof Result.Error) {
            message = ((Result.Error) result).message;
            UtilsKt.showActivityToast(activity, message);
        } else if (result instanceof Result.Success) {
            AddReplyArticleResponse addReplyArticleResponse = (AddReplyArticleResponse) ((Result.Success) result).body;
            if (addReplyArticleResponse.getStatus() == 200) {
                ArticleReply data = addReplyArticleResponse.getData();
                Date date = new Date();
                TimeZone timeZone = TimeZone.getTimeZone("UTC");
                Intrinsics.checkNotNull(timeZone);
                // The pattern puts a literal '.000000Z' after whole seconds, so the fractional
                // part is always six zeros and the string takes the shape of a UTC timestamp with
                // microseconds.
                data.setCreatedAt(UtilsKt.formatDateOrEmpty(date, "yyyy-MM-dd'T'HH:mm:ss'.000000Z'", timeZone));
                onSuccess.invoke(addReplyArticleResponse.getData());
            } else {
                message = addReplyArticleResponse.getMessage();
                UtilsKt.showActivityToast(activity, message);
            }
        }
        return Unit.INSTANCE;
    }
}
