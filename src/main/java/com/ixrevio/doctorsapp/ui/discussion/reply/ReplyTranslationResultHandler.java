/*
 * Receives the network Result of translating one reply, updates that reply's translation state in
 * place and rebinds the row at position. ReplyOptionHandler creates it only when the reply has no
 * cached translation. On success the translated text is stored and shown, so later toggles reuse
 * it. On error the translation is hidden and translatedContent is left as it was.
 */
package com.ixrevio.doctorsapp.ui.discussion.reply;

import androidx.recyclerview.widget.RecyclerView;

import app.network.Result;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the translated text of a reply, or hides the translation on error.
 */
public final class ReplyTranslationResultHandler extends Lambda implements Function1 {
    public final PostCommentsReply replyItem;
    public final PostCommentReplyActivity activity;
    public final int position;

    public ReplyTranslationResultHandler(int position, PostCommentsReply replyItem, PostCommentReplyActivity activity) {
        super(1);
        this.replyItem = replyItem;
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
        PostCommentsReply replyItem = this.replyItem;
        RecyclerView.Adapter<?> adapter;
        if (isError) {
            // Clearing the flag makes the row show the original reply text.
            replyItem.getCommentTranslation().showingTranslatedContent = false;
            adapter = activity.commentAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.notifyItemChanged(this.position);
        } else if (result instanceof Result.Success) {
            replyItem.getCommentTranslation().showingTranslatedContent = true;
            // Storing the text makes translatedContent non-blank, so showing it again after a hide
            // needs no new request.
            replyItem.getCommentTranslation().translatedContent = ((TranslationResponse) ((Result.Success) result).body).getTranslatedText();
            adapter = activity.commentAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Rebinding is done after both fields are set, so the row reads the new text and flag
            // together.
            adapter.notifyItemChanged(this.position);
        }
        return Unit.INSTANCE;
    }
}
