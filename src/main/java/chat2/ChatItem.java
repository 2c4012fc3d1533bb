/*
 * Entry kinds for a chat list: a message wrapping its ChatModel, an unread-count entry, and a
 * toggle entry holding a count and an expanded flag. All their fields are final.
 */
package chat2;

import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

public abstract class ChatItem {

    public static final class MessageItem extends ChatItem {
        public final ChatModel model;

        public MessageItem(ChatModel model) {
            // Throws at once on a null model, so model is never null afterwards.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }
    }

    public static final class UnreadCountItem extends ChatItem {
        public final int count;

        public UnreadCountItem(int count) {
            this.count = count;
        }
    }

    public static final class ToggleCountItem extends ChatItem {
        public final boolean expanded;
        public final int count;

        public ToggleCountItem(int count, boolean expanded) {
            this.expanded = expanded;
            this.count = count;
        }
    }
}
