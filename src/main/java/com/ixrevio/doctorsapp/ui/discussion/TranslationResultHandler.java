/*
 * Applies the result of a translation request to one post's description and refreshes its row. An
 * error switches the post back to the original text; a success stores the translated text and
 * switches to showing it. In both cases notifyItemChanged is called for the stored position, and a
 * null adapter throws. A Result that is neither Error nor Success changes nothing.
 */
package com.ixrevio.doctorsapp.ui.discussion;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.entities.discussion.DiscussionPostItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.Result;

public final class TranslationResultHandler extends Lambda<Unit> implements Function1<Result<TranslationResponse>, Unit> {

    public final GroupDiscussionActivity activity;
    public final DiscussionPostItem item;
    public final int position;

    /**
     * The arguments come in a different order from the fields: position first, then the post, then
     * the activity.
     */
    public TranslationResultHandler(int i, DiscussionPostItem discussionPostItem, GroupDiscussionActivity groupDiscussionActivity) {
        super(1);
        this.item = discussionPostItem;
        this.activity = groupDiscussionActivity;
        this.position = i;
    }

    @Override
    public final Unit invoke(Result<TranslationResponse> result) {
        Result<TranslationResponse> response = result;
        Intrinsics.checkNotNullParameter(response, "response");
        if (response instanceof Result.Error) {
            // Only the flag is cleared, so any earlier translatedContent stays on the item.
            this.item.getDescriptionTranslation().showingTranslatedContent = false;
            RecyclerView.Adapter postAdapter = this.activity.postAdapter;
            if (postAdapter != null) {
                postAdapter.notifyItemChanged(this.position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (response instanceof Result.Success) {
            this.item.getDescriptionTranslation().showingTranslatedContent = true;
            // Both the text and the flag are set before the refresh, so the rebind sees them
            // together.
            this.item.getDescriptionTranslation().translatedContent = ((TranslationResponse) ((Result.Success) response).body).getTranslatedText();
            RecyclerView.Adapter postAdapter2 = this.activity.postAdapter;
            if (postAdapter2 != null) {
                postAdapter2.notifyItemChanged(this.position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
