/*
 * Applies a translation result to one reply on the reply screen. On Error it clears the reply's
 * translated flag; on Success it stores the translated text and sets the flag. In both cases it
 * redraws the row at the position given at construction, while any other result changes nothing.
 */
package app.article.handlers;

import com.ixrevio.doctorsapp.entities.articlecomments.ArticleReply;
import com.ixrevio.doctorsapp.entities.contentTranlation.TranslationResponse;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;

import app.network.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TranslationResultHandler2 extends Lambda implements Function1 {
    public final   ArticleReply reply;

public final   ArticleReplyActivity activity;

public final   int position;

    public TranslationResultHandler2(int i,  ArticleReply articleReply,  ArticleReplyActivity articleReplyActivity) {
        super(1);
        this.reply = articleReply;
        this.activity = articleReplyActivity;
        this.position = i;
    }

    @Override
    public Object invoke( Object response) {
        // A null response throws here, before either branch runs.
        Intrinsics.checkNotNullParameter(response, "response");
        if (response instanceof Result.Error) {
            // Clearing the flag makes the row fall back to the original text when it is redrawn.
            this.reply.getCommentTranslation().showingTranslatedContent = false;
             CommentReplyAdapter commentReplyAdapter = this.activity.adapter;
            if (commentReplyAdapter != null) {
                commentReplyAdapter.notifyItemChanged(this.position);
            } else {
                // A null adapter throws UninitializedPropertyAccessException after the flag has
                // already been cleared.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (response instanceof Result.Success) {
            // The flag and the translated text are both set before the row is redrawn, so the
            // redraw sees them together.
            this.reply.getCommentTranslation().showingTranslatedContent = true;
             ArticleReply articleReply = this.reply;
            articleReply.getCommentTranslation().setTranslatedContent(((TranslationResponse) ((Result.Success) response).getBody()).getTranslatedText());
             CommentReplyAdapter commentReplyAdapter2 = this.activity.adapter;
            if (commentReplyAdapter2 != null) {
                commentReplyAdapter2.notifyItemChanged(this.position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
