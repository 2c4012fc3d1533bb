/*
 * Applies the result of translating the article description in DetailScreenActivity. On success,
 * the translated text is stored on the item and the toggle label becomes see_original. On error,
 * the item is marked as not showing the translation and the label returns to see_translation. Both
 * paths then call bindContent to redraw, and any other result does nothing.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import app.binding.PostDetailBinding;
import app.network.Result;

public final class TranslationResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DetailScreenActivity activity;
    public TranslationResultHandler(DetailScreenActivity activity) {
        super(1);
        this.activity = activity;
    }
    @Override
    public final Object invoke(Object o) {
        Result it = (Result) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "response");
        if (it instanceof Result.Success) {
            PostDetailBinding binding = this.activity.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tvCount1.setText(this.activity.getString(R.string.see_original));
            ArticleModel item = this.activity.item;
            // item and binding must be set before a result arrives, or
            // UninitializedPropertyAccessException is thrown.
            if (item == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // Only the translated text is written here; showingTranslatedContent is left unchanged
            // on success.
            item.getDescriptionTranslation().setTranslatedContent(((TranslationResponse) ((Result.Success) it).body).getTranslatedText());
            DetailScreenActivity.bindContent(this.activity);
        } else if (it instanceof Result.Error) {
            ArticleModel item2 = this.activity.item;
            if (item2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // Clearing the flag and resetting the label together keep the two in agreement after a
            // failure.
            item2.getDescriptionTranslation().showingTranslatedContent = false;
            PostDetailBinding binding2 = this.activity.binding;
            if (binding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.tvCount1.setText(this.activity.getString(R.string.see_translation));
            DetailScreenActivity.bindContent(this.activity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
