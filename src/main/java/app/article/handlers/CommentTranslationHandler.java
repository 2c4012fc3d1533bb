/*
 * Applies the result of a comment translation request to that comment's translation state and
 * redraws its row in the adapter. An error turns the translated view off; a success stores the
 * translated text and turns it on. Any other Result type leaves the state unchanged.
 */
package app.article.handlers;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleComments;
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;
import app.network.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentTranslationHandler extends Lambda implements Function1 {
    public final ArticleComments comments;
    public final DetailScreenActivity activity;
    public final int position;

    @Override
    public final Object invoke(Object response) {
        final Result result = (Result) response;
        Intrinsics.checkNotNullParameter(result, "response");
        if (result instanceof Result.Error) {
            // Clearing the flag on error keeps the row on the original text, and since no
            // translation is stored, the next Translate tap finds it blank and requests again.
            comments.getCommentTranslation().showingTranslatedContent = false;
            final RecyclerView.Adapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (result instanceof Result.Success) {
            comments.getCommentTranslation().showingTranslatedContent = true;
            // The success body is cast to TranslationResponse; flag and text are both set before
            // notifyItemChanged, so the rebind sees consistent state.
            comments.getCommentTranslation().setTranslatedContent(((TranslationResponse) ((Result.Success) result).body).getTranslatedText());
            final RecyclerView.Adapter adapter2 = activity.adapter;
            if (adapter2 != null) {
                adapter2.notifyItemChanged(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public CommentTranslationHandler(int i, ArticleComments articleComments, DetailScreenActivity detailScreenActivity) {
        super(1);
        comments = articleComments;
        activity = detailScreenActivity;
        position = i;
    }
}
