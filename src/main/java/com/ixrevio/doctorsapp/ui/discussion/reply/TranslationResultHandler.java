/*
 * Receives the network Result of translating one comment, updates that comment's translation state
 * in place and rebinds the row at position. CommentOptionHandler creates it only when no
 * translation is cached. On success the text is stored and shown, so later toggles reuse it
 * without a request. On error the translation is hidden and translatedContent is left as it was.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import androidx.recyclerview.widget.RecyclerView;

import app.network.Result;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the translated text of a comment, or hides the translation on error.
 */
public final class TranslationResultHandler extends Lambda implements Function1 {
    public final PostCommentsItem item;
    public final PostCommentReplyActivity activity;
    public final int position;

    public TranslationResultHandler(int position, PostCommentsItem item, PostCommentReplyActivity activity) {
        super(1);
        this.item = item;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        Result result = (Result) o;
        Intrinsics.checkNotNullParameter(result, "response");
        // Any Result that is neither Error nor Success changes nothing and triggers no refresh.
        boolean isError = result instanceof Result.Error;
        PostCommentReplyActivity activity = this.activity;
        PostCommentsItem item = this.item;
        RecyclerView.Adapter<?> adapter;
        if (isError) {
            // Clearing the flag makes the row show the original comment text.
            item.getCommentTranslation().showingTranslatedContent = false;
            adapter = activity.commentAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.notifyItemChanged(this.position);
        } else if (result instanceof Result.Success) {
            item.getCommentTranslation().showingTranslatedContent = true;
            // The body of a Success is cast to TranslationResponse; once the text is stored,
            // translatedContent is non-blank and the next show skips the request.
            item.getCommentTranslation().translatedContent = ((TranslationResponse) ((Result.Success) result).body).getTranslatedText();
            adapter = activity.commentAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Rebinding comes after both fields are set, so the row reads the new text and flag
            // together.
            adapter.notifyItemChanged(this.position);
        }
        return Unit.INSTANCE;
    }
}
