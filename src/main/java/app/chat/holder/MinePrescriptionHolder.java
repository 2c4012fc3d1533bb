/*
 * Binds one own-side prescription message from a ChatModel: the prescription ID with a "PID: "
 * prefix, time, a preview image loaded from the pre-signed URL, read tick, selection overlay and
 * date header. Each bind sets new click listeners on the card, the content layout and the preview
 * container, and sets no long-click listener.
 */
package app.chat.holder;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.binding.ChatMinePrescriptionBinding;
import app.chat.ChatMessageViewHolder;
import app.clicks.ClickRouter;
import app.imageselect.ClickHandler;
import app.ui.listeners.ViewClickListener;

import chat2.ChatItem;
import chat2.SecondaryItemGetter;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MinePrescriptionHolder extends ChatMessageViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ChatMinePrescriptionBinding binding;

    public final Function1<ChatItem, Unit> onRequestChat;

    public final Function1<Integer, ChatModel> modelAt;

    public MinePrescriptionHolder(final ChatMinePrescriptionBinding binding, Function1 requestChatAction, SecondaryItemGetter modelAt) {
        super(binding.root);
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
        final ChatMinePrescriptionBinding chatMinePrescriptionBinding = this.binding;
        // stringPlus joins prefix and ID, so a prescription ID of 7 reads "PID: 7".
        chatMinePrescriptionBinding.tvPrescriptionId.setText(Intrinsics.stringPlus("PID: ", chatModel.getPrescriptionId()));
        chatMinePrescriptionBinding.tvMessageTime.setText(chatModel.getMessageTime());
        // Each of the three views gets its own handler, and a tap goes to the innermost clickable
        // one under the touch.
        chatMinePrescriptionBinding.prescriptionCard.setOnClickListener(new ClickHandler(this, 4));
        chatMinePrescriptionBinding.contentLayout.setOnClickListener(new ClickRouter(this, 10));
        chatMinePrescriptionBinding.previewContainer.setOnClickListener(new ViewClickListener(this, 9));
        // No placeholder is set, so the preview stays empty until the URL has loaded.
        Glide.with(chatMinePrescriptionBinding.root).load(chatModel.getPreSignedUrl()).into(chatMinePrescriptionBinding.ivPreview);
        bindReadState(chatModel);
        bindSelection(chatModel);
        AppCompatTextView tvMineDocsDate = chatMinePrescriptionBinding.tvMineDocsDate;
        Intrinsics.checkNotNullExpressionValue(tvMineDocsDate, "tvMineDocsDate");
        bindDateDiff(tvMineDocsDate, chatModel);
    }

    @Override
    public final void bindReadState(ChatModel chatModel) {
        // Made visible before the icon and tint are picked from the read flag: ic_approve with
        // appColorGreenLight when read, ic_done_black_24dp with dark_black otherwise.
        this.binding.readIcon.setVisibility(0);
        AppCompatImageView readIcon = this.binding.readIcon;
        readIcon.setImageResource(chatModel.getRead() ? R.drawable.ic_approve : R.drawable.ic_done_black_24dp);
        readIcon.setImageTintList(ContextCompat.getColorStateList(this.binding.root.getContext(), chatModel.getRead() ? R.color.appColorGreenLight : R.color.dark_black));
    }

    @Override
    public final void bindSelection(ChatModel chatModel) {
        // 0 is View.VISIBLE and 8 is View.GONE, so the overlay takes space only while the message
        // is selected.
        this.binding.selectionOverlay.setVisibility(chatModel.isSelected() ? 0 : 8);
    }
}
