/*
 * Chooses a row holder for each chat message from its type and from whether the current user sent
 * it. getItemViewType folds both facts into one int, onCreateViewHolder splits it back into a sent
 * or received branch and a layout, and each holder receives onItemAction plus an item getter
 * wrapping this adapter. Payload rebinds update only read, selection or audio-play state; anything
 * else rebinds the whole row.
 */
package chat2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import java.util.List;

import app.binding.ChatAudioOthersBinding;
import app.binding.ChatMineAudioBinding;
import app.binding.ChatMineDeletedBinding;
import app.binding.ChatMineDocBinding;
import app.binding.ChatMineImageBinding;
import app.binding.ChatMineLabBinding;
import app.binding.ChatMinePrescriptionBinding;
import app.binding.ChatMineTextBinding;
import app.binding.ChatOthersBinding;
import app.binding.ChatOthersDeletedBinding;
import app.binding.ChatOthersDocBinding;
import app.chat.AudioChatViewHolder;
import app.chat.ChatDateHeaderViewHolder;
import app.chat.ChatMessageViewHolder;
import app.chat.holder.MineAudioHolder;
import app.chat.holder.MineDocumentHolder;
import app.chat.holder.MineImageHolder;
import app.chat.holder.MineLabHolder;
import app.chat.holder.MineParsedTextHolder;
import app.chat.holder.MinePrescriptionHolder;
import app.chat.holder.MineTextHolder;
import app.chat.holders.AudioOthersViewHolder;
import app.chat.holders.DocumentOthersViewHolder;
import app.chat.holders.ImageOthersViewHolder;
import app.chat.holders.OthersTextViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Chat rows of both chat screens. The view type is the message type, offset by 100 for messages
 * this user sent. Row actions reach the screen through onItemAction as ChatItem values.
 */
public final class ChatMessageAdapter extends ListAdapter<ChatModel, ChatDateHeaderViewHolder> {
    /**
     * Message types must stay below 100, or a received type would be read as sent and the modulo
     * in isType would give the wrong type.
     */
    public static final int SENT_OFFSET = 100;
    /**
     * Compared with each message's sender id to decide the sent branch.
     */
    public final String userId;
    public final Function1<ChatItem, Unit> onItemAction;

    public ChatMessageAdapter(String userId, Function1<? super ChatItem, Unit> onItemAction) {
        // ListAdapter diffs each submitted list with ChatModel's item callback to decide which
        // rows change.
        super(ChatModel.Companion.getDiffUtil());
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        // The cast only narrows the declared type; a function that accepts a supertype of ChatItem
        // also accepts ChatItem.
        this.onItemAction = (Function1<ChatItem, Unit>) onItemAction;
    }

    // Read by the row holders' function references
    public static final ChatModel getItem(ChatMessageAdapter adapter, int position) {
        return adapter.getItem(position);
    }

    @Override
    public final int getItemViewType(int position) {
        ChatModel model = getItem(position);
        // A deleted message uses type 0 whatever its original type, so it gets a deleted layout.
        int type = model.getDelete() ? 0 : model.getType();
        // Intrinsics.areEqual tolerates a null sender id. Example: a sent type-2 message gives
        // 102; a received type-4 message gives 4; a deleted sent message gives 100.
        return Intrinsics.areEqual(model.getSenderId(), this.userId) ? type + SENT_OFFSET : type;
    }

    public final boolean isSent(int viewType) {
        // Example: 102 is sent, 4 is received.
        return viewType >= SENT_OFFSET;
    }

    public final boolean isType(int viewType, MessageType messageType) {
        // The modulo strips the sent offset, so 104 and 4 both match type 4.
        return viewType % SENT_OFFSET == messageType.getType();
    }

    @Override
    public final ChatDateHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (isSent(viewType)) {
            // Types 1 and any not listed fall to the default, the parsed-text holder.
            switch (viewType - SENT_OFFSET) {
                case 0:
                    return new MineTextHolder(ChatMineDeletedBinding.inflate(inflater, parent, false), new DuodenaryItemGetter(this));
                case 2:
                    return new MineImageHolder(ChatMineImageBinding.inflate(inflater, parent, false), this.onItemAction, new SenaryItemGetter(this));
                case 3:
                    return new MineDocumentHolder(ChatMineDocBinding.inflate(inflater, parent, false), this.onItemAction, new OctonaryItemGetter(this));
                case 4:
                    return new MineAudioHolder(ChatMineAudioBinding.inflate(inflater, parent, false), this.onItemAction, new DenaryItemGetter(this));
                case 5:
                    return new MinePrescriptionHolder(ChatMinePrescriptionBinding.inflate(inflater, parent, false), this.onItemAction, new SecondaryItemGetter(this));
                case 6:
                    return new MineLabHolder(ChatMineLabBinding.inflate(inflater, parent, false), this.onItemAction, new TertiaryItemGetter(this));
                default:
                    return new MineParsedTextHolder(ChatMineTextBinding.inflate(inflater, parent, false), this.onItemAction, new QuaternaryItemGetter(this));
            }
        }
        // Received types 5 and 6 have no case here, so they get the plain received-text holder
        // through the default, as do type 1 and unlisted types.
        switch (viewType) {
            case 0:
                return new OthersTextViewHolder(ChatOthersDeletedBinding.inflate(inflater, parent, false), new PrimaryItemGetter(this));
            case 2:
                // The same binding class supplies both the image layout here and the text layout
                // in the default case.
                return new ImageOthersViewHolder(ChatOthersBinding.inflateImage(inflater, parent, false), this.onItemAction, new SeptenaryItemGetter(this));
            case 3:
                return new DocumentOthersViewHolder(ChatOthersDocBinding.inflate(inflater, parent, false), this.onItemAction, new NonaryItemGetter(this));
            case 4:
                return new AudioOthersViewHolder(ChatAudioOthersBinding.inflate(inflater, parent, false), this.onItemAction, new UndenaryItemGetter(this));
            default:
                return new OthersTextViewHolder(ChatOthersBinding.inflateText(inflater, parent, false), new QuinaryItemGetter(this));
        }
    }

    @Override
    public final void onBindViewHolder(ChatDateHeaderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(getItem(position));
    }

    @Override
    public final void onBindViewHolder(ChatDateHeaderViewHolder holder, int position, List<Object> payloads) {
        // "read" and "select" rebind only that state of a sent row; "audio_playing" and
        // "audio_stopped" switch the play icon. Other changes rebind the whole row.
        if (payloads.isEmpty()) {
            // With no payload the full bind runs.
            onBindViewHolder(holder, position);
            return;
        }
        ChatModel model = getItem(position);
        for (Object payload : payloads) {
            if ("read".equals(payload) && holder instanceof ChatMessageViewHolder) {
                ((ChatMessageViewHolder) holder).bindReadState(model);
            } else if ("select".equals(payload) && holder instanceof ChatMessageViewHolder) {
                ((ChatMessageViewHolder) holder).bindSelection(model);
            } else if ("audio_playing".equals(payload) && holder instanceof AudioChatViewHolder) {
                ((AudioChatViewHolder) holder).showPauseIcon();
            } else if ("audio_stopped".equals(payload) && holder instanceof AudioChatViewHolder) {
                ((AudioChatViewHolder) holder).showPlayIcon();
            } else {
                // Runs once for each unrecognised payload, and also when the holder lacks the
                // needed interface, so several such payloads rebind the row several times.
                onBindViewHolder(holder, position);
            }
        }
    }
}
