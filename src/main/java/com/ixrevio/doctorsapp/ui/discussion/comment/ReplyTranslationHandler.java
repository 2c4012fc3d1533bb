/*
 * Receives a translation result for one reply and updates that reply's translation state. On error
 * the translated view is switched off, and on success the returned text is cached on the reply and
 * shown. Both cases redraw the adapter row at position; any other Result subtype is ignored.
 */
package com.ixrevio.doctorsapp.ui.discussion.comment;

import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply;

import app.discussion.CommentAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.network.Result;

public final class ReplyTranslationHandler extends Lambda implements Function1 {
    /**
     * Only this reply's translation state is changed; the parent item is not touched.
     */
    public final PostCommentsReply replyItem;
    public final TopicPostCommentActivity activity;
    public final int position;

    public ReplyTranslationHandler(int position, PostCommentsReply replyItem, TopicPostCommentActivity activity) {
        super(1);
        this.replyItem = replyItem;
        this.activity = activity;
        this.position = position;
    }

    /**
     * Function1 entry point; a non-Result argument fails the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        invoke((Result) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Result response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response instanceof Result.Error) {
            // The cache is left unchanged, so if no text was cached before, a later translate tap
            // goes to the fetch path again.
            replyItem.getCommentTranslation().showingTranslatedContent = false;
            CommentAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (response instanceof Result.Success) {
            replyItem.getCommentTranslation().showingTranslatedContent = true;
            // The body must be a TranslationResponse, or the cast throws.
            TranslationResponse translationResponse = (TranslationResponse) ((Result.Success) response).body;
            // Caching the text lets the toggle show it again later without a new request.
            replyItem.getCommentTranslation().translatedContent = translationResponse.getTranslatedText();
            CommentAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.notifyItemChanged(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }
}
