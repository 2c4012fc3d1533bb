/*
 * Dispatches clicks on the article detail screen by an action code fixed at construction. Code 0
 * toggles the description between original and translated text, 1 queues a scroll task on the
 * content scroll view, 2 forwards a click to tvCount2, 3 clears the mention input, and any other
 * code may show the author's verification sheet. Each branch reads the activity's item and binding
 * when it runs and throws if either is still uninitialized. The translation toggle keeps the
 * showingTranslatedContent flag and the tvCount1 label matched, then re-renders through
 * bindContent, except when a translation must first be requested.
 */
package app.article.handlers;

import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.ArticleModel;
import com.ixrevio.doctorsapp.ui.article.DetailScreenActivity;

import androidx.fragment.app.FragmentManager;
import app.binding.PostDetailBinding;
import app.bramedor.BrameDorBottomSheet;
import app.bramedor.BrameDorInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import mentiontag.MentionInputController;

public final class DetailScreenClickListener implements View.OnClickListener {
    public final DetailScreenActivity activity;
    /**
     * Selects the branch in onClick; any value outside 0 to 3, including a negative one, takes the
     * default branch.
     */
    public final int action;
    public DetailScreenClickListener(DetailScreenActivity activity, int action) {

        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {

        int action = this.action;
        DetailScreenActivity activity = this.activity;
        boolean b;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "");
                ArticleModel article = activity.item;
                if (article == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // The flag records what the description currently shows, and each path sets the
                // label to offer the other view: see_translation when hiding, see_original when
                // showing.
                boolean shown = article.getDescriptionTranslation().showingTranslatedContent;
                if (shown) {
                    PostDetailBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String resString = activity.getString(R.string.see_translation);
                    binding.tvCount1.setText(resString);
                    ArticleModel article2 = activity.item;
                    if (article2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    article2.getDescriptionTranslation().showingTranslatedContent = false;
                } else {
                    ArticleModel article1 = activity.item;
                    if (article1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    String translatedText = article1.getDescriptionTranslation().translatedContent;
                    // No translation fetched yet: request it
                    b = StringsKt.isBlank(translatedText);

                    // A blank cached translation (empty or whitespace only) takes the request
                    // path; any non-blank text is reused without a new request.
                    if (b) {
                        PostDetailBinding binder = activity.binding;
                        if (binder == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String resString = activity.getString(R.string.loading);
                        binder.tvCount1.setText(resString);
                        ArticleModel article2 = activity.item;
                        if (article2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        // The flag becomes true before any result arrives, so the item already
                        // counts as showing the translation while the label reads loading.
                        article2.getDescriptionTranslation().showingTranslatedContent = true;
                        String value;
                        ArticleModel article3 = activity.item;
                        if (article3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        // The text sent for translation is the article's content, and the outcome
                        // goes to a TranslationResultHandler bound to this activity.
                        value = article3.getContent();
                        TranslationResultHandler handler = new TranslationResultHandler(activity);
                        activity.translateContent(value, handler);
                        // Returns early, so this path skips the bindContent call that the other
                        // two paths reach.
                        return;
                    } else {
                        PostDetailBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String resString = activity.getString(R.string.see_original);
                        binding.tvCount1.setText(resString);
                        ArticleModel article2 = activity.item;
                        if (article2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("item");
                            throw null;
                        }
                        article2.getDescriptionTranslation().showingTranslatedContent = true;
                    }
                }
                // Re-renders the description from the updated flag. It runs after both the hide
                // path and the cached-translation path.
                DetailScreenActivity.bindContent(activity);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "");
                PostDetailBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ArticleDetailScrollTask task = new ArticleDetailScrollTask(activity, 1);

                // Posting defers the scroll task to a later turn of the UI thread instead of
                // running it inside this click.
                binding.nsvContent.post((Runnable) task);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "");
                PostDetailBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reuses whatever click listener tvCount2 has instead of repeating its logic;
                // callOnClick only returns false if no listener is set.
                binding2.tvCount2.callOnClick();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(activity, "");
                MentionInputController controller = activity.mentionInputController;
                // A null controller is tolerated here and simply skips the clear.
                if (controller != null) {
                    controller.clearText();
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "");
                ArticleModel article = activity.item;
                if (article == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                int isIxrevio = article.getAuthor().isIxrevioVerified();
                // Only a flag of exactly 1 opens the sheet; any other value makes this branch do
                // nothing.
                if (isIxrevio == 1) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                    ArticleModel article1 = activity.item;
                    if (article1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    String name = article1.getAuthor().getName();
                    ArticleModel article2 = activity.item;
                    if (article2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("item");
                        throw null;
                    }
                    String verifiedDate = article2.getAuthor().getVerifiedDate();
                    // The sheet receives the author's name and verification date and is shown
                    // through the activity's support fragment manager.
                    BrameDorInfo info = new BrameDorInfo(name, verifiedDate);
                    BrameDorBottomSheet.Launcher.show(fm, info);
                }
            }
        }
    }

}
