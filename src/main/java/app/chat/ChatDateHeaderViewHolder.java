/*
 * Base holder for chat rows that show a date header. Subclasses supply binding and a lookup from
 * adapter position to ChatModel, which bindDateDiff uses to compare each row with the row above.
 */
package app.chat;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public abstract class ChatDateHeaderViewHolder extends RecyclerView.ViewHolder {
    public ChatDateHeaderViewHolder(View view) {
        super(view);
    }

    public abstract Function1<Integer, ChatModel> getModelProvider();

    public abstract void bind(ChatModel model);

    // The date header is only shown above the first message of each day
    public final void bindDateDiff(AppCompatTextView dateViewTxt, ChatModel model) {
        dateViewTxt.setText(model.getDateDiff());
        // Position 0 always shows its header, and the short-circuit keeps the provider from being
        // asked for position -1. Example: if rows 3 and 4 both have dateDiff "Today", row 4's
        // header is hidden.
        dateViewTxt.setVisibility(getAbsoluteAdapterPosition() == 0 || !Objects.equals(model.getDateDiff(),
                getModelProvider().invoke(getAbsoluteAdapterPosition() - 1).getDateDiff())
                ? View.VISIBLE : View.GONE);
    }
}
