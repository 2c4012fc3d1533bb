/*
 * Forwards a long press on an inner view of one of four own-message holders to that holder's card,
 * so the card's own long-click listener runs. For kind 2 it instead reports the press straight
 * through the holder's onRequestChat callback. Holders create one of these on each bind and attach
 * it to an inner layout or text view.
 */
package app.chat.holder;

import android.view.View;

import app.chat.ChatMessageViewHolder;

import chat2.ChatItem;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class ChatLongClickListener implements View.OnLongClickListener {
    // Selects which holder type the owner is and how its long click is handled.
    public final int kind;
    public final ChatMessageViewHolder owner;

    public ChatLongClickListener(ChatMessageViewHolder chatMessageViewHolder, int kind) {
        this.kind = kind;
        this.owner = chatMessageViewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        ChatMessageViewHolder chatMessageViewHolder = this.owner;
        switch (kind) {
            case 0:
                MineAudioHolder mineAudioHolder = (MineAudioHolder) chatMessageViewHolder;
                Intrinsics.checkNotNullParameter(mineAudioHolder, "this$0");
                // performLongClick runs the card's own long-click listener and returns whether it
                // consumed the press, and that becomes this listener's result.
                return ((MaterialCardView) mineAudioHolder.binding.audioCard).performLongClick();
            case 1:
                MineDocumentHolder mineDocumentHolder = (MineDocumentHolder) chatMessageViewHolder;
                int docStability = MineDocumentHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mineDocumentHolder, "this$0");
                return ((MaterialCardView) mineDocumentHolder.binding.docCard).performLongClick();
            case 2:
                MineImageHolder mineImageHolder = (MineImageHolder) chatMessageViewHolder;
                int imageStability = MineImageHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mineImageHolder, "this$0");
                // The position is read when the press happens, not at bind time, so it matches the
                // holder's current place in the adapter; returning true consumes the press.
                mineImageHolder.onRequestChat.invoke(new ChatItem.UnreadCountItem(mineImageHolder.getAbsoluteAdapterPosition()));
                return true;
            default:
                MineParsedTextHolder mineParsedTextHolder = (MineParsedTextHolder) chatMessageViewHolder;
                int textStability = MineParsedTextHolder.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mineParsedTextHolder, "this$0");
                return ((MaterialCardView) mineParsedTextHolder.binding.cardView).performLongClick();
        }
    }
}
