/*
 * Binds an incoming document row: bind writes the document name and sent time, attaches a click
 * listener to the card, and passes the date view to the inherited bindDateDiff. The root passed to
 * super depends on which of two layouts the binding holds. That choice is made in a static helper
 * because Java requires the super call to come first, so the root must be computed inside its
 * argument.
 */
package app.chat.holders;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.binding.ChatOthersDocBinding;
import app.chat.ChatDateHeaderViewHolder;
import app.ui.listeners.ViewClickListener;
import chat2.ChatItem;
import chat2.NonaryItemGetter;

import com.google.android.material.card.MaterialCardView;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentOthersViewHolder extends ChatDateHeaderViewHolder {
    public final ChatOthersDocBinding binding;
    public final Function1<ChatItem.ToggleCountItem, Unit> requestChatAction;
    public final Function1<Integer, ChatModel> modelProvider;

    /**
     * requestChatAction is null-checked, but modelProvider is stored without a check.
     */
    public DocumentOthersViewHolder(ChatOthersDocBinding binding, Function1 requestChatAction, NonaryItemGetter modelProvider) {
        super(rootOf(binding));
        Intrinsics.checkNotNullParameter(requestChatAction, "requestChatAction");
        this.binding = binding;
        this.requestChatAction = requestChatAction;
        this.modelProvider = modelProvider;
    }

    // The binding holds one of two layouts; its variant decides which view is the root.
    private static LinearLayoutCompat rootOf(ChatOthersDocBinding binding) {
        boolean isFirstVariant;
        LinearLayoutCompat root;
        // Variant 1 uses rootLayout and any other value uses toolbar, so a binding with variant 0
        // has its toolbar field cast to LinearLayoutCompat and returned as the root.
        int i = binding.variant;
        if (i == 1) {
            isFirstVariant = true;
        } else {
            isFirstVariant = false;
        }
        if (isFirstVariant) {
            root = (LinearLayoutCompat) binding.rootLayout;
        } else {
            root = (LinearLayoutCompat) binding.toolbar;
        }
        // Throws if the chosen field is null, before the super constructor receives it.
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final Function1<Integer, ChatModel> getModelProvider() {
        return this.modelProvider;
    }

    @Override
    public final void bind(ChatModel model) {
        ChatOthersDocBinding followingGroupBinding = this.binding;
        ((AppCompatTextView) followingGroupBinding.titleText).setText(model.getDocumentName());
        ((AppCompatTextView) followingGroupBinding.timeText).setText(model.getMessageTime());
        ((MaterialCardView) followingGroupBinding.card).setOnClickListener(new ViewClickListener(this, 11));
        AppCompatTextView ttOthersDocsDate = (AppCompatTextView) followingGroupBinding.dateText;
        Intrinsics.checkNotNullExpressionValue(ttOthersDocsDate, "tvOthersDocsDate");
        // The inherited bindDateDiff sets the date header from the model.
        bindDateDiff(ttOthersDocsDate, model);
    }
}
