/*
 * Binds one own-side text message: the parsed message text with optionally clickable links, time,
 * read tick, selection overlay and date header, plus click and long-click listeners on three
 * nested views. A long press on the message text goes to the card, whose MessageLongClickListener
 * of kind 1 sends the current adapter position as a ChatItem.UnreadCountItem to onRequestChat. The
 * content layout uses a LongClickHandler instead. Each bind replaces all these listeners.
 */
package app.chat.holder;

import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.ChatMineTextBinding;
import app.chat.ChatMessageViewHolder;
import app.clicks.ClickRouter;
import app.article.handlers.LongClickHandler;
import app.imageselect.ClickHandler;
import app.ui.listeners.ViewClickListener;

import chat2.ChatItem;
import chat2.QuaternaryItemGetter;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MineParsedTextHolder extends ChatMessageViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ChatMineTextBinding binding;

    public final Function1<ChatItem, Unit> onRequestChat;

    public final Function1<Integer, ChatModel> modelAt;

    public MineParsedTextHolder(final ChatMineTextBinding binding, Function1 requestChatAction, QuaternaryItemGetter modelAt) {
        super(binding.getRoot());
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
        ChatMineTextBinding viewHolderFields = this.binding;
        AppCompatTextView appCompatTextView = (AppCompatTextView) viewHolderFields.detailView;
        appCompatTextView.setText(chatModel.getParsedMessage());
        // LinkMovementMethod makes links in the text clickable; passing null when the model has no
        // URL clears any method left by an earlier bind of this recycled view.
        appCompatTextView.setMovementMethod(chatModel.getUrlAvailable() ? LinkMovementMethod.getInstance() : null);
        ((AppCompatTextView) viewHolderFields.timeView).setText(chatModel.getMessageTime());
        bindReadState(chatModel);
        bindSelection(chatModel);
        MaterialCardView mainLayout = (MaterialCardView) viewHolderFields.cardView;
        // Kind 1 takes the default branch: onRequestChat gets the position read when the press
        // happens, and the press is consumed.
        mainLayout.setOnLongClickListener(new MessageLongClickListener(this, 1));
        ConstraintLayout linearLayout = (ConstraintLayout) viewHolderFields.contentLayout;
        linearLayout.setOnLongClickListener(new LongClickHandler(this, 3));
        AppCompatTextView messageText = (AppCompatTextView) viewHolderFields.detailView;
        // Kind 3 falls to the default branch of ChatLongClickListener, which calls
        // cardView.performLongClick() and so runs the card listener set above.
        messageText.setOnLongClickListener(new ChatLongClickListener(this, 3));
        MaterialCardView mainLayout2 = (MaterialCardView) viewHolderFields.cardView;
        mainLayout2.setOnClickListener(new ClickHandler(this, 5));
        ConstraintLayout linearLayout2 = (ConstraintLayout) viewHolderFields.contentLayout;
        linearLayout2.setOnClickListener(new ClickRouter(this, 11));
        AppCompatTextView messageText2 = (AppCompatTextView) viewHolderFields.detailView;
        // Each of the three nested views has its own click handler, and a tap goes to the
        // innermost clickable one under the touch.
        messageText2.setOnClickListener(new ViewClickListener(this, 10));
        AppCompatTextView tvMineDate = (AppCompatTextView) viewHolderFields.dateView;
        Intrinsics.checkNotNullExpressionValue(tvMineDate, "tvMineDate");
        bindDateDiff(tvMineDate, chatModel);
    }

    @Override
    public final void bindReadState(ChatModel chatModel) {
        // In this binding the read tick is imageView. It is shown on each bind with ic_approve and
        // appColorGreenLight when read, or with ic_done_black_24dp and dark_black when not.
        AppCompatImageView readIcon = (AppCompatImageView) this.binding.imageView;
        readIcon.setVisibility(0);
        readIcon.setImageResource(chatModel.getRead() ? R.drawable.ic_approve : R.drawable.ic_done_black_24dp);
        readIcon.setImageTintList(ContextCompat.getColorStateList(this.binding.getRoot().getContext(), chatModel.getRead() ? R.color.appColorGreenLight : R.color.dark_black));
    }

    @Override
    public final void bindSelection(ChatModel chatModel) {
        ((View) this.binding.selectionView).setVisibility(chatModel.isSelected() ? 0 : 8);
    }
}
