/*
 * Binds a minimal own-side message row that shows only the message time and the date header; it
 * sets no listeners, read tick or selection overlay.
 */
package app.chat.holder;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ChatMineDeletedBinding;
import app.chat.ChatDateHeaderViewHolder;

import chat2.DuodenaryItemGetter;

import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MineTextHolder extends ChatDateHeaderViewHolder {

    public final ChatMineDeletedBinding binding;

    /**
     * Looks up the ChatModel at an adapter position and is returned by getModelProvider.
     */
    public final Function1<Integer, ChatModel> modelAt;

    public MineTextHolder(ChatMineDeletedBinding binding, DuodenaryItemGetter modelAt) {
        super(binding.root);
        this.binding = binding;
        this.modelAt = modelAt;
    }

    @Override
    public final Function1<Integer, ChatModel> getModelProvider() {
        return this.modelAt;
    }

    @Override
    public final void bind(ChatModel chatModel) {
        ChatMineDeletedBinding sortHeaderViews = this.binding;
        sortHeaderViews.tvMessageTime.setText(chatModel.getMessageTime());
        AppCompatTextView tvMineDate = sortHeaderViews.tvMineDate;
        Intrinsics.checkNotNullExpressionValue(tvMineDate, "tvMineDate");
        // The date view is checked for null first, so a missing view fails here rather than inside
        // bindDateDiff.
        bindDateDiff(tvMineDate, chatModel);
    }
}
