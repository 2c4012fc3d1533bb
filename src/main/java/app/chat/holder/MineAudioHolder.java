/*
 * Binds one own-side audio message from a ChatModel into its card: time, duration, read tick,
 * selection overlay, play or pause icon and date header, and attaches click and long-click
 * listeners on every bind. A long press on the content layout is forwarded to the audio card, so
 * both long-press routes reach the card's LongClickHandler. The play or pause icon follows the
 * model's audio-playing flag at bind time, and the same two icon methods also belong to the
 * AudioChatViewHolder contract.
 */
package app.chat.holder;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.binding.ChatMineAudioBinding;
import app.chat.AudioChatViewHolder;
import app.chat.ChatMessageViewHolder;
import app.article.handlers.LongClickHandler;
import app.clicks.ClickRouter;
import app.imageselect.ClickHandler;
import app.ui.listeners.ViewClickListener;

import chat2.ChatItem;
import chat2.DenaryItemGetter;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MineAudioHolder extends ChatMessageViewHolder implements AudioChatViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ChatMineAudioBinding binding;

    /**
     * Receives ChatItem events raised from this holder's listeners; the constructor rejects a null
     * value.
     */
    public final Function1<ChatItem, Unit> onRequestChat;

    /**
     * Looks up the ChatModel at an adapter position and is returned by getModelProvider.
     */
    public final Function1<Integer, ChatModel> modelAt;

    public MineAudioHolder(final ChatMineAudioBinding binding, Function1 requestChatAction, DenaryItemGetter modelAt) {
        super((LinearLayout) binding.root);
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
        ChatMineAudioBinding binding = this.binding;
        ((AppCompatTextView) binding.tvMessageTime).setText(chatModel.getMessageTime());
        binding.tvAudioDuration.setText(chatModel.getAudioTime());
        MaterialCardView audioCard = (MaterialCardView) binding.audioCard;
        // setOnLongClickListener replaces any earlier listener, so repeated binds leave one
        // listener per view instead of stacking them; this card handler is where inner long
        // presses end up.
        audioCard.setOnLongClickListener(new LongClickHandler(this, 1));
        ConstraintLayout contentLayout = (ConstraintLayout) binding.contentLayout;
        // Kind 0 makes this listener call audioCard.performLongClick(), so its result is whatever
        // the card's handler returns.
        contentLayout.setOnLongClickListener(new ChatLongClickListener(this, 0));
        MaterialCardView audioCard2 = (MaterialCardView) binding.audioCard;
        audioCard2.setOnClickListener(new ClickHandler(this, 1));
        ConstraintLayout contentLayout2 = (ConstraintLayout) binding.contentLayout;
        contentLayout2.setOnClickListener(new ClickRouter(this, 6));
        bindReadState(chatModel);
        bindSelection(chatModel);
        // Chosen from the model on each bind, so a recycled view never keeps the icon of the
        // message it showed before.
        if (chatModel.getAudioPlaying()) {
            showPauseIcon();
        } else {
            showPlayIcon();
        }
        ((AppCompatImageView) binding.ivPlayPause).setOnClickListener(new ViewClickListener(this, 6));
        AppCompatTextView tvAudioMineDate = (AppCompatTextView) binding.tvAudioMineDate;
        Intrinsics.checkNotNullExpressionValue(tvAudioMineDate, "tvAudioMineDate");
        bindDateDiff(tvAudioMineDate, chatModel);
    }

    @Override
    public final void bindReadState(ChatModel chatModel) {
        ChatMineAudioBinding binding = this.binding;
        AppCompatImageView imageView = (AppCompatImageView) binding.readIcon;
        // Forced visible on each call whatever state the recycled view held; a read message gets
        // ic_approve tinted appColorGreenLight, an unread one ic_done_black_24dp tinted
        // dark_black.
        imageView.setVisibility(0);
        imageView.setImageResource(chatModel.getRead() ? R.drawable.ic_approve : R.drawable.ic_done_black_24dp);
        imageView.setImageTintList(ContextCompat.getColorStateList(((LinearLayout) binding.root).getContext(), chatModel.getRead() ? R.color.appColorGreenLight : R.color.dark_black));
    }

    @Override
    public final void bindSelection(ChatModel chatModel) {
        // 0 is View.VISIBLE and 8 is View.GONE, so an unselected message's overlay takes no layout
        // space.
        this.binding.selectionOverlay.setVisibility(chatModel.isSelected() ? 0 : 8);
    }

    @Override
    public final void showPauseIcon() {
        // Glide loads the drawable resource into the play or pause button, with the request tied
        // to the root view.
        Glide.with((LinearLayout) this.binding.root).load(Integer.valueOf(R.drawable.ic_pause_round)).into((AppCompatImageView) this.binding.ivPlayPause);
    }

    @Override
    public final void showPlayIcon() {
        Glide.with((LinearLayout) this.binding.root).load(Integer.valueOf(R.drawable.ic_play_round)).into((AppCompatImageView) this.binding.ivPlayPause);
    }
}
