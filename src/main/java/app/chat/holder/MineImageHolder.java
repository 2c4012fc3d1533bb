/*
 * Binds one own-side image message: loads the image from the model's pre-signed URL, then sets
 * time, read tick, selection overlay and date header, and attaches new listeners on each bind.
 * Both long-press routes end at onRequestChat. The card's ChatLongClickListener of kind 2 reports
 * the current adapter position as a ChatItem.UnreadCountItem, and the content layout's
 * MessageLongClickListener of kind 0 forwards to the card first.
 */
package app.chat.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.ChatMineImageBinding;
import app.chat.ChatMessageViewHolder;
import app.clicks.ClickRouter;
import app.ui.listeners.ViewClickListener;

import chat2.ChatItem;
import chat2.SenaryItemGetter;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MineImageHolder extends ChatMessageViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ChatMineImageBinding binding;

    public final Function1<ChatItem, Unit> onRequestChat;

    public final Function1<Integer, ChatModel> modelAt;

    public MineImageHolder(final ChatMineImageBinding binding, Function1 requestChatAction, SenaryItemGetter modelAt) {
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
        final ChatMineImageBinding viewHolderFields = this.binding;
        // The placeholder shows until the URL loads, so while it loads the recycled view does not
        // keep showing the previous message's image.
        Glide.with((AppCompatImageView) viewHolderFields.imageView).load(chatModel.getPreSignedUrl()).placeholder(R.drawable.placeholder_image).into((AppCompatImageView) viewHolderFields.imageView);
        MaterialCardView mainImageLayout = (MaterialCardView) viewHolderFields.cardView;
        // Kind 2: onRequestChat receives the position read when the press happens, and the press
        // is consumed.
        mainImageLayout.setOnLongClickListener(new ChatLongClickListener(this, 2));
        ConstraintLayout linearLayout = (ConstraintLayout) viewHolderFields.contentLayout;
        // Kind 0 calls cardView.performLongClick(), which runs the listener set just above.
        linearLayout.setOnLongClickListener(new MessageLongClickListener(this, 0));
        MaterialCardView mainImageLayout2 = (MaterialCardView) viewHolderFields.cardView;
        // Each of the two views gets its own click handler, and a tap goes to the innermost
        // clickable one under the touch.
        mainImageLayout2.setOnClickListener(new ClickRouter(this, 8));
        ConstraintLayout linearLayout2 = (ConstraintLayout) viewHolderFields.contentLayout;
        linearLayout2.setOnClickListener(new ViewClickListener(this, 7));
        ((AppCompatTextView) viewHolderFields.timeView).setText(chatModel.getMessageTime());
        bindReadState(chatModel);
        bindSelection(chatModel);
        AppCompatTextView tvMineImageDate = (AppCompatTextView) viewHolderFields.dateView;
        Intrinsics.checkNotNullExpressionValue(tvMineImageDate, "tvMineImageDate");
        bindDateDiff(tvMineImageDate, chatModel);
    }

    @Override
    public final void bindReadState(ChatModel chatModel) {
        // Here the read tick is detailView. It is made visible and set to ic_approve with
        // appColorGreenLight when read, or to ic_done_black_24dp with dark_black when not.
        AppCompatImageView readIcon = (AppCompatImageView) this.binding.detailView;
        readIcon.setVisibility(0);
        readIcon.setImageResource(chatModel.getRead() ? R.drawable.ic_approve : R.drawable.ic_done_black_24dp);
        readIcon.setImageTintList(ContextCompat.getColorStateList(this.binding.getRoot().getContext(), chatModel.getRead() ? R.color.appColorGreenLight : R.color.dark_black));
    }

    @Override
    public final void bindSelection(ChatModel chatModel) {
        ((View) this.binding.selectionView).setVisibility(chatModel.isSelected() ? 0 : 8);
    }
}
