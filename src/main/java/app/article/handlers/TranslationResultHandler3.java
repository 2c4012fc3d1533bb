/*
 * Applies the result of a translation request made for one reply on the article detail screen. On
 * success it stores the translated text and marks the reply as showing it, and on error it marks
 * the reply as showing the original. In both cases only that reply's row is rebound, and a result
 * of any other kind changes nothing.
 */
package app.article.handlers;

import androidx.recyclerview.widget.RecyclerView;

import app.network.Result;
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

public final class TranslationResultHandler3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ArticleReply reply;
    public final DetailScreenActivity activity;
    public final int position;

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "response");
        boolean isError = result instanceof Result.Error;
        DetailScreenActivity activity = this.activity;
        ArticleReply reply = this.reply;
        RecyclerView.Adapter adapter;
        if (isError) {
            // Resetting the flag on error keeps the row on the original text, so a later tap
            // requests the translation again while the stored text is still blank.
            reply.getCommentTranslation().showingTranslatedContent = false;
            adapter = activity.adapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.notifyItemChanged(position);
        } else if (result instanceof Result.Success) {
            reply.getCommentTranslation().showingTranslatedContent = true;
            // The success body is cast to TranslationResponse, and the stored text lets later taps
            // show the translation without a new request.
            reply.getCommentTranslation().setTranslatedContent(((TranslationResponse) ((Result.Success) result).body).getTranslatedText());
            adapter = activity.adapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.notifyItemChanged(position);
        }
        return kotlin.Unit.INSTANCE;
    }

    public TranslationResultHandler3(int position, ArticleReply reply, DetailScreenActivity activity) {
        super(1);
        this.reply = reply;
        this.activity = activity;
        this.position = position;
    }
}
