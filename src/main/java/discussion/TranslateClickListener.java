/*
 * Handles the translate toggle of one post bound at a fixed row position. If cached text exists, a
 * tap flips the showing flag, relabels the button and rebinds only the description. Otherwise the
 * tap goes to onPostClick for the screen to fetch the translation.
 */
package discussion;

import android.content.Context;
import android.view.View;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

import app.contenttranslation.ContentTranslation;

/**
 * The translate toggle of a post row. A translation already fetched is switched on or off in
 * place; otherwise onPostClick asks the screen to translate the description.
 */
public final class TranslateClickListener implements View.OnClickListener {
    public final DiscussionPostItem item;
    public final DiscussionPostsAdapter.ViewHolder holder;
    public final DiscussionPostsAdapter adapter;
    public final int position;
    public final Context context;

    public TranslateClickListener(DiscussionPostItem item, DiscussionPostsAdapter.ViewHolder holder, DiscussionPostsAdapter adapter, int position, Context context) {
        this.item = item;
        this.holder = holder;
        this.adapter = adapter;
        // The position is captured at bind time, unlike the name and header listeners, which read
        // it at click time.
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        ContentTranslation translation = this.item.getDescriptionTranslation();
        String translated = translation.translatedContent;
        // The flag is checked first, so a translation that is showing can always be switched back
        // off, even if its text is empty.
        if (translation.showingTranslatedContent || (translated != null && translated.length() > 0)) {
            translation.showingTranslatedContent = !translation.showingTranslatedContent;
            // The label names the state a tap would switch to: while the translation is showing,
            // it reads see_original.
            this.holder.binding.translateTxt.setText(translation.showingTranslatedContent ? R.string.see_original : R.string.see_translation);
            // The description is rebound after the flag flips, so it picks up the new state.
            DiscussionPostsAdapter.bindDescription(this.context, this.item, this.holder);
            return;
        }
        this.adapter.onPostClick.invoke(this.item, this.position);
    }
}
