/*
 * Handles incoming text rows in two layouts: a deleted-message row and a normal text row. Each
 * constructor fixes variant and stores the matching binding as an Object, and bind switches on
 * variant to cast it back and fill that layout. The deleted layout gets only the time and date.
 * The text layout also gets the parsed message and turns on link tapping only when the model
 * reports a URL. Both paths end with the inherited bindDateDiff.
 */
package app.chat.holders;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.binding.ChatOthersBinding;
import app.binding.ChatOthersDeletedBinding;
import app.chat.ChatDateHeaderViewHolder;
import chat2.PrimaryItemGetter;
import chat2.QuinaryItemGetter;

import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OthersTextViewHolder extends ChatDateHeaderViewHolder {
    /**
     * Typed Object because it holds either ChatOthersDeletedBinding or ChatOthersBinding. bind casts it by
     * variant, so the two must always agree.
     */
    public final Object binding;
    public final Function1 modelProvider;
    // 0 for the ChatOthersDeletedBinding layout, 1 for the ChatOthersBinding layout
    public final int variant;

    /**
     * Normal text layout: variant is 1, so bind takes the default branch and casts to
     * ChatOthersBinding.
     */
    public OthersTextViewHolder(ChatOthersBinding chatOthersBinding, QuinaryItemGetter searchType) {
        super(chatOthersBinding.root);
        this.variant = 1;
        Intrinsics.checkNotNullExpressionValue(chatOthersBinding.root, "getRoot(...)");
        this.binding = chatOthersBinding;
        this.modelProvider = searchType;
    }

    /**
     * Deleted-message layout: variant is 0, so bind takes case 0 and casts to
     * ChatOthersDeletedBinding.
     */
    public OthersTextViewHolder(ChatOthersDeletedBinding sortHeaderViews, PrimaryItemGetter primaryItemGetter) {
        super(sortHeaderViews.root);
        this.variant = 0;
        Intrinsics.checkNotNullExpressionValue(sortHeaderViews.root, "getRoot(...)");
        this.binding = sortHeaderViews;
        this.modelProvider = primaryItemGetter;
    }

    @Override
    public final Function1 getModelProvider() {
        return this.modelProvider;
    }

    @Override
    public final void bind(ChatModel model) {
        MovementMethod movementMethod;
        // Only 0 and 1 are ever assigned, so the default branch serves variant 1. A wrong pairing
        // of variant and binding would fail at the cast with ClassCastException.
        switch (this.variant) {
            case 0:
                ChatOthersDeletedBinding sortHeaderViews = (ChatOthersDeletedBinding) this.binding;
                // No message text is written here; the deleted row shows only its time and date
                // header.
                sortHeaderViews.tvTime.setText(model.getMessageTime());
                AppCompatTextView ttOthersDate = sortHeaderViews.tvOthersDate;
                Intrinsics.checkNotNullExpressionValue(ttOthersDate, "tvOthersDate");
                bindDateDiff(ttOthersDate, model);
                return;
            default:
                ChatOthersBinding chatOthersBinding = (ChatOthersBinding) this.binding;
                chatOthersBinding.primaryText.setText(model.getParsedMessage());
                TextView tvOthersText = chatOthersBinding.primaryText;
                // LinkMovementMethod makes links in the text tappable. Setting null otherwise
                // clears link handling that a recycled row may keep from a previous message that
                // had a URL.
                if (model.getUrlAvailable()) {
                    movementMethod = LinkMovementMethod.getInstance();
                } else {
                    movementMethod = null;
                }
                tvOthersText.setMovementMethod(movementMethod);
                tvOthersText.setText(model.getParsedMessage());
                chatOthersBinding.secondaryText.setText(model.getMessageTime());
                // In this layout extraView is the date header, so it is cast to AppCompatTextView
                // for bindDateDiff.
                AppCompatTextView ttOthersDate2 = (AppCompatTextView) chatOthersBinding.extraView;
                Intrinsics.checkNotNullExpressionValue(ttOthersDate2, "tvOthersDate");
                bindDateDiff(ttOthersDate2, model);
                return;
        }
    }
}
