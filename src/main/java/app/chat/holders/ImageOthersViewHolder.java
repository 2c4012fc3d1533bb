/*
 * Binds an incoming image row. bind loads the image from the model's pre-signed URL into
 * extraView, writes the sent time, attaches a click listener, and passes the date view to the
 * inherited bindDateDiff. getModelProvider returns the position-to-model function given at
 * construction.
 */
package app.chat.holders;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.ChatOthersBinding;
import app.chat.ChatDateHeaderViewHolder;
import app.imageselect.ClickHandler;
import chat2.ChatItem;
import chat2.SeptenaryItemGetter;

import com.bumptech.glide.Glide;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageOthersViewHolder extends ChatDateHeaderViewHolder {
    public final ChatOthersBinding binding;
    public final Function1<ChatItem.ToggleCountItem, Unit> requestChatAction;
    public final Function1<Integer, ChatModel> modelProvider;

    /**
     * Only requestChatAction is null-checked; binding.root is given to super before its own null
     * check runs.
     */
    public ImageOthersViewHolder(ChatOthersBinding binding, Function1 requestChatAction, SeptenaryItemGetter modelProvider) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(requestChatAction, "requestChatAction");
        LinearLayoutCompat root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = binding;
        this.requestChatAction = requestChatAction;
        this.modelProvider = modelProvider;
    }

    @Override
    public final Function1<Integer, ChatModel> getModelProvider() {
        return this.modelProvider;
    }

    @Override
    public final void bind(ChatModel model) {
        ChatOthersBinding chatOthersBinding = this.binding;
        // The placeholder drawable is shown until the URL loads. Because into() on the same view
        // cancels its earlier request, a recycled row cannot later receive the previous message's
        // image.
        Glide.with((AppCompatImageView) chatOthersBinding.extraView).load(model.getPreSignedUrl()).placeholder(R.drawable.placeholder_image).into((AppCompatImageView) chatOthersBinding.extraView);
        // In this layout primaryText holds the sent time, not a message body.
        chatOthersBinding.primaryText.setText(model.getMessageTime());
        // A new ClickHandler with this holder and a fixed int replaces the row's previous listener
        // on each bind.
        chatOthersBinding.clickableView.setOnClickListener(new ClickHandler(this, 7));
        AppCompatTextView ttOthersImageDate = chatOthersBinding.secondaryText;
        Intrinsics.checkNotNullExpressionValue(ttOthersImageDate, "tvOthersImageDate");
        bindDateDiff(ttOthersImageDate, model);
    }
}
