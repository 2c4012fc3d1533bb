/*
 * Binds one own-side lab message from a ChatModel: the laboratory ID with a "LID: " prefix, time,
 * preview image, read tick, selection overlay and date header. Each bind attaches new click
 * listeners to the card, the content layout and the preview container. Unlike the audio, document,
 * image and text holders, it sets no long-click listener.
 */
package app.chat.holder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.ChatMineLabBinding;
import app.chat.ChatMessageViewHolder;
import app.clicks.ClickRouter;
import app.imageselect.ClickHandler;
import app.ui.listeners.ViewClickListener;

import chat2.ChatItem;
import chat2.TertiaryItemGetter;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MineLabHolder extends ChatMessageViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ChatMineLabBinding binding;

    public final Function1<ChatItem, Unit> onRequestChat;

    public final Function1<Integer, ChatModel> modelAt;

    public MineLabHolder(final ChatMineLabBinding binding, Function1 requestChatAction, TertiaryItemGetter modelAt) {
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
        final ChatMineLabBinding activityConsentBinding = this.binding;
        // stringPlus joins prefix and ID, so a laboratory ID of 42 shows as "LID: 42".
        activityConsentBinding.tvLabId.setText(Intrinsics.stringPlus("LID: ", chatModel.getLaboratoryId()));
        activityConsentBinding.tvMessageTime.setText(chatModel.getMessageTime());
        MaterialCardView labCard = (MaterialCardView) activityConsentBinding.labCard;
        // Each setter replaces the view's earlier listener, so repeated binds leave exactly one
        // per view.
        labCard.setOnClickListener(new ClickHandler(this, 3));
        ConstraintLayout labLayout = (ConstraintLayout) activityConsentBinding.contentLayout;
        labLayout.setOnClickListener(new ClickRouter(this, 9));
        activityConsentBinding.previewContainer.setOnClickListener(new ViewClickListener(this, 8));
        // No placeholder is set, so the preview shows no image until the new URL has loaded.
        Glide.with((LinearLayoutCompat) activityConsentBinding.root).load(chatModel.getPreSignedUrl()).into((AppCompatImageView) activityConsentBinding.ivPreview);
        bindReadState(chatModel);
        bindSelection(chatModel);
        AppCompatTextView tvMineDocsDate = activityConsentBinding.tvMineDocsDate;
        Intrinsics.checkNotNullExpressionValue(tvMineDocsDate, "tvMineDocsDate");
        bindDateDiff(tvMineDocsDate, chatModel);
    }

    @Override
    public final void bindReadState(ChatModel chatModel) {
        AppCompatImageView readIcon = (AppCompatImageView) this.binding.readIcon;
        // Made visible on each bind; a read message shows ic_approve tinted appColorGreenLight, an
        // unread one ic_done_black_24dp tinted dark_black.
        readIcon.setVisibility(0);
        readIcon.setImageResource(chatModel.getRead() ? R.drawable.ic_approve : R.drawable.ic_done_black_24dp);
        readIcon.setImageTintList(ContextCompat.getColorStateList(((LinearLayoutCompat) this.binding.root).getContext(), chatModel.getRead() ? R.color.appColorGreenLight : R.color.dark_black));
    }

    @Override
    public final void bindSelection(ChatModel chatModel) {
        // View.VISIBLE (0) when selected and View.GONE (8) otherwise, so the overlay takes space
        // only while selected.
        this.binding.selectionOverlay.setVisibility(chatModel.isSelected() ? 0 : 8);
    }
}
