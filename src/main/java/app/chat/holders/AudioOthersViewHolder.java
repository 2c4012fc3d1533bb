/*
 * Binds an incoming audio message row. bind fills the sent time and audio length from a ChatModel,
 * shows the pause icon while the model reports playback and the play icon otherwise, attaches a
 * click listener to the play/pause button, and passes the date view to the inherited bindDateDiff.
 * The two icon methods are also exposed through AudioChatViewHolder, so a caller can flip the icon
 * on a bound row without a full rebind. getModelProvider returns the position-to-model function
 * given at construction.
 */
package app.chat.holders;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.ChatAudioOthersBinding;
import app.chat.AudioChatViewHolder;
import app.chat.ChatDateHeaderViewHolder;
import app.imageselect.ClickHandler;
import chat2.ChatItem;
import chat2.UndenaryItemGetter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AudioOthersViewHolder extends ChatDateHeaderViewHolder implements AudioChatViewHolder {
    public final Function1<Integer, ChatModel> modelAt;
    public final ChatAudioOthersBinding binding;
    public final Function1<ChatItem.MessageItem, Unit> requestAudioAction;

    /**
     * Only requestAudioAction is null-checked; the binding's root is cast to LinearLayoutCompat
     * and handed to super before anything is stored.
     */
    public AudioOthersViewHolder(ChatAudioOthersBinding binding, Function1 requestAudioAction, UndenaryItemGetter modelProvider) {
        super((LinearLayoutCompat) binding.rootLayout);
        Intrinsics.checkNotNullParameter(requestAudioAction, "requestAudioAction");
        LinearLayoutCompat llAudioOthers = (LinearLayoutCompat) binding.rootLayout;
        Intrinsics.checkNotNullExpressionValue(llAudioOthers, "getRoot(...)");
        this.binding = binding;
        this.requestAudioAction = requestAudioAction;
        this.modelAt = modelProvider;
    }

    @Override // app.chat.AudioChatViewHolder
    public final void showPlayIcon() {
        // Glide.with(view) ties the load to the row's view, and into() on ivPlayPause replaces any
        // pending load on that view, so whichever icon method runs last decides the icon.
        RequestBuilder<Drawable> request = Glide.with((LinearLayoutCompat) this.binding.rootLayout).load(R.drawable.ic_play_round);
        request.into(this.binding.ivPlayPause);
    }

    @Override // app.chat.AudioChatViewHolder
    public final void showPauseIcon() {
        RequestBuilder<Drawable> request = Glide.with((LinearLayoutCompat) this.binding.rootLayout).load(R.drawable.ic_pause_round);
        request.into(this.binding.ivPlayPause);
    }

    @Override
    public final Function1<Integer, ChatModel> getModelProvider() {
        return this.modelAt;
    }

    @Override
    public final void bind(ChatModel model) {
        ChatAudioOthersBinding chatAudioOthersBinding = this.binding;
        ((AppCompatTextView) chatAudioOthersBinding.tvMessageTime).setText(model.getMessageTime());
        chatAudioOthersBinding.tvAudioTime.setText(model.getAudioTime());
        // Both branches set an icon because rows are reused; otherwise a recycled row could keep
        // the previous message's pause icon.
        if (model.getAudioPlaying()) {
            showPauseIcon();
        } else {
            showPlayIcon();
        }
        // A new ClickHandler is attached on every bind, replacing the listener left from the row's
        // previous item; it receives this holder and a fixed int.
        chatAudioOthersBinding.ivPlayPause.setOnClickListener(new ClickHandler(this, 6));
        AppCompatTextView ttAudioOthersDate = (AppCompatTextView) chatAudioOthersBinding.tvAudioOthersDate;
        Intrinsics.checkNotNullExpressionValue(ttAudioOthersDate, "tvAudioOthersDate");
        // The date header is handled by the inherited bindDateDiff, which gets the date text view
        // and the model.
        bindDateDiff(ttAudioOthersDate, model);
    }
}
