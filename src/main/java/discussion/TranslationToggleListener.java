/*
 * Toggles a post's description between the original and the translated text. If the translation is
 * showing, it switches back and offers "see translation". If no translated text exists yet, it
 * shows a loading label and calls the adapter's onPostClick with the item and position. Otherwise
 * it switches to the translation and offers "see original". The first and last cases then rebind
 * the description from the item.
 */
package discussion;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TranslationToggleListener implements View.OnClickListener {
    public final DiscussionPostsAdapter adapter;
    public final Context context;
    public final DiscussionPostsAdapter.ViewHolder holder;
    public final DiscussionPostItem item;
    public final int position;

    public TranslationToggleListener(DiscussionPostItem discussionPostItem, DiscussionPostsAdapter.ViewHolder postViewHolder, DiscussionPostsAdapter discussionPostsAdapter, int i4, Context context) {
        this.item = discussionPostItem;
        this.holder = postViewHolder;
        this.adapter = discussionPostsAdapter;
        this.position = i4;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TextView textView;
        int i4;
        DiscussionPostItem discussionPostItem = this.item;
        Intrinsics.checkNotNullParameter(discussionPostItem, "$item");
        DiscussionPostsAdapter.ViewHolder postViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(postViewHolder, "$holder");
        DiscussionPostsAdapter discussionPostsAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(discussionPostsAdapter, "this$0");
        // The showing flag is stored on the item, not on the holder, so the choice survives the
        // row being recycled and rebound.
        if (discussionPostItem.getDescriptionTranslation().showingTranslatedContent) {
            discussionPostItem.getDescriptionTranslation().showingTranslatedContent = false;
            textView = postViewHolder.binding.translateTxt;
            i4 = R.string.see_translation;
        } else if (StringsKt.isBlank(discussionPostItem.getDescriptionTranslation().translatedContent)) {
            // No translation loaded yet: request it
            postViewHolder.binding.translateTxt.setText(R.string.loading);
            // Returns before the rebind at the end, which leaves the loading label in place and
            // the showing flag unchanged.
            discussionPostsAdapter.onPostClick.invoke(discussionPostItem, Integer.valueOf(this.position));
            return;
        } else {
            discussionPostItem.getDescriptionTranslation().showingTranslatedContent = true;
            textView = postViewHolder.binding.translateTxt;
            i4 = R.string.see_original;
        }
        // Sets the label from a string resource id. bindDescription then redraws the text using
        // the flag that was just changed.
        textView.setText(i4);
        DiscussionPostsAdapter.bindDescription(this.context, discussionPostItem, postViewHolder);
    }
}
