/*
 * Forwards long presses for the image and parsed-text holders: kind 0 passes an image holder's
 * press on to its card, and any other kind wraps the text holder's current adapter position in a
 * ChatItem.UnreadCountItem and hands it to onRequestChat.
 */
package app.chat.holder;

import android.view.View;

import app.chat.ChatMessageViewHolder;

import chat2.ChatItem;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLongClickListener implements View.OnLongClickListener {
    // Selects which holder type the owner is and how its long click is handled.
    public final int kind;
    public final ChatMessageViewHolder owner;

    public MessageLongClickListener(ChatMessageViewHolder chatMessageViewHolder, int kind) {
        this.kind = kind;
        this.owner = chatMessageViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        ChatMessageViewHolder chatMessageViewHolder = this.owner;
        switch (kind) {
            case 0:
                MineImageHolder mineImageHolder = (MineImageHolder) chatMessageViewHolder;
                Intrinsics.checkNotNullParameter(mineImageHolder, "this$0");
                // The image card's long-click listener is a ChatLongClickListener of kind 2, so
                // this forwarded press also ends at onRequestChat.
                return ((MaterialCardView) mineImageHolder.binding.cardView).performLongClick();
            default:
                MineParsedTextHolder mineParsedTextHolder = (MineParsedTextHolder) chatMessageViewHolder;
                int textStability = MineParsedTextHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mineParsedTextHolder, "this$0");
                mineParsedTextHolder.onRequestChat.invoke(new ChatItem.UnreadCountItem(mineParsedTextHolder.getAbsoluteAdapterPosition()));
                return true;
        }
    }
}
