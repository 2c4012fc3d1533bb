/*
 * Adds two abstract binding steps to the date-header holder, one for a message's read state and
 * one for its selection.
 */
package app.chat;

import android.view.ViewGroup;

import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

public abstract class ChatMessageViewHolder extends ChatDateHeaderViewHolder {
    public ChatMessageViewHolder(ViewGroup view) {
        super(view);
    }

    public abstract void bindReadState(ChatModel model);

    public abstract void bindSelection(ChatModel model);

}
