/*
 * Binds one own-side document message from a ChatModel: document name, time, read tick, selection
 * overlay and date header, and attaches click and long-click listeners on each bind. A long press
 * on the inner card layout is forwarded to the document card, so both routes reach the card's
 * LongClickHandler of kind 2. The read-tick and selection logic match the other own-message
 * holders.
 */
package app.chat.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.chat.ChatMessageViewHolder;
import app.clicks.ClickRouter;
import app.article.handlers.LongClickHandler;
import app.imageselect.ClickHandler;

import chat2.ChatItem;
import chat2.OctonaryItemGetter;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.binding.ChatMineDocBinding;

public final class MineDocumentHolder extends ChatMessageViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ChatMineDocBinding binding;

    public final Function1<ChatItem, Unit> onRequestChat;

    public final Function1<Integer, ChatModel> modelAt;

    /**
     * requestChatAction must be non-null or construction fails; modelAt is kept as the holder's
     * lookup from position to model.
     */
    public MineDocumentHolder(final ChatMineDocBinding binding, Function1 requestChatAction, OctonaryItemGetter modelAt) {
        super((LinearLayoutCompat) binding.root);
        Intrinsics.checkNotNullParameter(requestChatAction, "requestChatAction");
        this.binding = binding;
        this.onRequestChat = requestChatAction;
        this.modelAt = modelAt;
    }

    @Override
    public final Function1<Integer, ChatModel> getModelProvider() {
        return this.modelAt;
    }

    @Override
    public final void bind(ChatModel chatModel) {
        ChatMineDocBinding chatMineDocBinding = this.binding;
        ((AppCompatTextView) chatMineDocBinding.tvDocumentName).setText(chatModel.getDocumentName());
        ((AppCompatTextView) chatMineDocBinding.tvMessageTime).setText(chatModel.getMessageTime());
        MaterialCardView docCard = (MaterialCardView) chatMineDocBinding.docCard;
        // Set on every bind; each setter replaces the earlier listener rather than adding a second
        // one.
        docCard.setOnLongClickListener(new LongClickHandler(this, 2));
        ConstraintLayout cardLayout = (ConstraintLayout) chatMineDocBinding.cardLayout;
        // Kind 1 sends this press to docCard.performLongClick(), so the result is whatever the
        // card's handler returns.
        cardLayout.setOnLongClickListener(new ChatLongClickListener(this, 1));
        MaterialCardView docCard2 = (MaterialCardView) chatMineDocBinding.docCard;
        docCard2.setOnClickListener(new ClickHandler(this, 2));
        ConstraintLayout cardLayout2 = (ConstraintLayout) chatMineDocBinding.cardLayout;
        cardLayout2.setOnClickListener(new ClickRouter(this, 7));
        bindReadState(chatModel);
        bindSelection(chatModel);
        AppCompatTextView tvMineDocsDate = (AppCompatTextView) chatMineDocBinding.tvMineDocsDate;
        Intrinsics.checkNotNullExpressionValue(tvMineDocsDate, "tvMineDocsDate");
        // Fails fast if the binding has no date view, before bindDateDiff receives it.
        bindDateDiff(tvMineDocsDate, chatModel);
    }

    @Override
    public final void bindReadState(ChatModel chatModel) {
        AppCompatImageView readIcon = (AppCompatImageView) this.binding.readIcon;
        // Shown on every bind; a read message gets ic_approve tinted appColorGreenLight, an unread
        // one ic_done_black_24dp tinted dark_black.
        readIcon.setVisibility(0);
        readIcon.setImageResource(chatModel.getRead() ? R.drawable.ic_approve : R.drawable.ic_done_black_24dp);
        readIcon.setImageTintList(ContextCompat.getColorStateList(((LinearLayoutCompat) this.binding.root).getContext(), chatModel.getRead() ? R.color.appColorGreenLight : R.color.dark_black));
    }

    @Override
    public final void bindSelection(ChatModel chatModel) {
        ((View) this.binding.selectionOverlay).setVisibility(chatModel.isSelected() ? 0 : 8);
    }
}
