/*
 * Handles the reply to an article-creation request on the creating screen. The progress indicator
 * is always dismissed first. After that it shows the error text, or on a success reply it either
 * confirms and closes the screen or shows the server's message.
 */
package app.article;

import app.common.UtilsKt;
import app.network.Result;

import com.ixrevio.doctorsapp.entities.BaseResponse;
import com.ixrevio.doctorsapp.ui.article.create.CreateArticleActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreateArticleResultHandler extends Lambda implements Function1 {
    public final CreateArticleActivity activity;

    public CreateArticleResultHandler(CreateArticleActivity createArticleActivity) {
        super(1);
        this.activity = createArticleActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Result it = (Result) obj;
        CreateArticleActivity createArticleActivity = this.activity;
        UtilsKt.dismissActivityProgress(createArticleActivity);
        if (it instanceof Result.Error) {
            UtilsKt.showActivityToast(createArticleActivity, ((Result.Error) it).message);
        }
        else if (it instanceof Result.Success) {
            BaseResponse response = ((BaseResponse) ((Result.Success) it).body);
            // A successful transport result can still carry a failure. Only a body status of
            // exactly 200 counts as created; any other status shows the body's message and leaves
            // the screen open.
            if (response.getStatus() == 200) {
                UtilsKt.showActivityToast(createArticleActivity, "Article created");
                createArticleActivity.finish();
            }
            else {
                UtilsKt.showActivityToast(createArticleActivity, response.getMessage());
            }
        }
        return Unit.INSTANCE;
    }
}
