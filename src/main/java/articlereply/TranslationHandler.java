/*
 * Result callback for the comment translation. It sets showingTranslatedContent from the outcome
 * and then redraws through setCommentText for every result type.
 */
package articlereply;

import app.network.Result;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the fetched translation of the comment; on an error the original text stays.
 */
public final class TranslationHandler extends Lambda implements Function1 {
    public final ArticleReplyActivity activity;

    public TranslationHandler(ArticleReplyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        ArticleReplyActivity activity = this.activity;
        if (o instanceof Result.Error) {
            // The flag is reset even if it was true, and translatedContent is left as it was.
            activity.articleComments.getCommentTranslation().showingTranslatedContent = false;
        } else if (o instanceof Result.Success) {
            activity.articleComments.getCommentTranslation().showingTranslatedContent = true;
            // The flag and the text are both set before setCommentText reads them.
            activity.articleComments.getCommentTranslation().translatedContent = ((TranslationResponse) ((Result.Success) o).body).getTranslatedText();
        }
        // Also runs for result types other than Error and Success; in that case the flag is
        // unchanged and the comment is just redrawn.
        activity.setCommentText();
        return Unit.INSTANCE;
    }
}
