package chat2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.util.List;

import app.chat.ChatDateHeaderViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chat rows of both chat screens. The view type is the message type, offset by 100 for messages
 * this user sent. Row actions reach the screen through onItemAction as ChatItem values.
 */
public final class ChatMessageAdapter extends ListAdapter<ChatModel, ChatDateHeaderViewHolder> {
    public static final int SENT_OFFSET = 100;
    public final String userId;
    public final Function1<ChatItem, Unit> onItemAction;

    public ChatMessageAdapter(String userId, Function1<? super ChatItem, Unit> onItemAction) {
        super(ChatModel.Companion.getDiffUtil());
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.onItemAction = (Function1<ChatItem, Unit>) onItemAction;
    }

    // Read by the row holders' function references
    public static final ChatModel getItem(ChatMessageAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    @Override
    public final int getItemViewType(int position) {
        ChatModel model = getItem(position);
        int type = model.getType();
        return Intrinsics.areEqual(model.getSenderId(), this.userId) ? type + SENT_OFFSET : type;
    }

    public final boolean isSent(int viewType) {
        return viewType >= SENT_OFFSET;
    }

    public final boolean isType(int viewType, MessageType messageType) {
        return viewType % SENT_OFFSET == messageType.getType();
    }

    @Override
    public final ChatDateHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(com.ixrevio.doctorsapp.R.layout.item_chat_message, parent, false);
        return new ChatViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ChatDateHeaderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bindModel(getItem(position));
    }

    @Override
    public final void onBindViewHolder(ChatDateHeaderViewHolder holder, int position, List<Object> payloads) {
        // Payloads ("read", "select", "audio_playing", "audio_stopped") rebind the whole row.
        onBindViewHolder(holder, position);
    }
}
