/*
 * Applies a comment translation result to the reply activity. On error it marks the comment as not
 * showing a translation. On success it stores the translated text and marks it as shown. In both
 * cases it then re-renders the comment.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.network.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslateCommentHandler extends Lambda<Unit> implements Function1<Result<? extends TranslationResponse>, Unit> {
    public final ArticleReplyActivity activity;
    public TranslateCommentHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Result<? extends TranslationResponse> translationResponseResult) {
        Result<? extends TranslationResponse> response = translationResponseResult;
        String str = "response";
        // A null result throws here, before any state changes.
        Intrinsics.checkNotNullParameter(response, str);
        ArticleReplyActivity activity = this.activity;
        if (response instanceof Result.Error) {
            activity.comments.getCommentTranslation().showingTranslatedContent = false;
            // The flag is updated before renderComment, so the render reads the new state.
            activity.renderComment();
        } else if (response instanceof Result.Success) {

            Result.Success<? extends TranslationResponse> value = (Result.Success<? extends TranslationResponse>) response;
            activity.comments.getCommentTranslation().showingTranslatedContent = true;
            TranslationResponse translationResponse = value.body;
            // Both the flag and the translated text are set before renderComment runs.
            activity.comments.getCommentTranslation().setTranslatedContent(translationResponse.getTranslatedText());
            activity.renderComment();
        }
        return Unit.INSTANCE;
    }
}
