/*
 * Shared long-click listener whose constructor type decides how target is cast and what happens.
 * Type 0 opens the comment options sheet for an ArticleReplyActivity's comment. Types 1 and 2 send
 * an UnreadCountItem carrying the holder's position to an audio or document chat holder's
 * onRequestChat callback. Any other type forwards the long click to a parsed-text holder's card
 * view. target must match its type, or the cast throws ClassCastException.
 */
package app.article.handlers;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity;
import com.ixrevio.doctorsapp.ui.article.ArticleReplyActivity.CommentOptionHandler;

import app.chat.holder.MineAudioHolder;
import app.chat.holder.MineDocumentHolder;
import app.chat.holder.MineParsedTextHolder;
import app.comments.CommentOptionsSheet;
import app.common.UtilsKt;
import app.locale.LocaleUtils;
import chat2.ChatItem;

import kotlin.jvm.internal.Intrinsics;

public final class LongClickHandler implements View.OnLongClickListener {
    public final   Object target;

public final   int type;

    public LongClickHandler(  Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                 ArticleReplyActivity articleReplyActivity = (ArticleReplyActivity) obj;
                int index = ArticleReplyActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(articleReplyActivity, "this$0");
                 int sheetIndex = CommentOptionsSheet.DEFAULT_INDEX;
                 FragmentManager supportFragmentManager = articleReplyActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                // Arguments are the comment id as a string and true. Next comes an owner flag: the
                // session user id must equal the author id passed through UtilsKt.intOrZero and
                // turned to a string, so user "42" and author 42 match. Then the share_article
                // label, a translate flag set when the device language differs from the author's
                // locale, the current translation state, and a CommentOptionHandler for the chosen
                // option.
                CommentOptionsSheet.Launcher.show(supportFragmentManager, String.valueOf(articleReplyActivity.comments.getId()), true, Intrinsics.areEqual(articleReplyActivity.getSessionManager().getUserId(), String.valueOf(UtilsKt.intOrZero(Integer.valueOf(articleReplyActivity.comments.getAuthor().getId())))), R.string.share_article, !Intrinsics.areEqual(LocaleUtils.getCurrentLanguage(articleReplyActivity), articleReplyActivity.comments.getAuthor().getLocale()), articleReplyActivity.comments.getCommentTranslation().showingTranslatedContent, new CommentOptionHandler(articleReplyActivity));
                // Returns true, so the long click is consumed once the sheet is shown.
                return true;
            }
            case 1: {
                 MineAudioHolder mineAudioHolder = (MineAudioHolder) obj;
                 int index = MineAudioHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mineAudioHolder, "this$0");
                // The position is read when the long click happens, not when the holder was bound.
                mineAudioHolder.onRequestChat.invoke(new ChatItem.UnreadCountItem(mineAudioHolder.getAbsoluteAdapterPosition()));
                return true;
            }
            case 2: {
                 MineDocumentHolder mineDocumentHolder = (MineDocumentHolder) obj;
                 int index = MineDocumentHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mineDocumentHolder, "this$0");
                // Same handling as the audio holder, using the document holder's own callback and
                // position.
                mineDocumentHolder.onRequestChat.invoke(new ChatItem.UnreadCountItem(mineDocumentHolder.getAbsoluteAdapterPosition()));
                return true;
            }
            default: {
                 MineParsedTextHolder mineParsedTextHolder = (MineParsedTextHolder) obj;
                 int index = MineParsedTextHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mineParsedTextHolder, "this$0");
                // Returns whatever the card's own long-click handling returns, so the event is
                // consumed only if the card consumes it.
                return ((MaterialCardView) mineParsedTextHolder.binding.cardView).performLongClick();
            }
        }
    }
}
