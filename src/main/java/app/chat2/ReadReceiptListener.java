/*
 * Listens to a Firestore document holding the receiver's last read time for the one-to-one chat.
 * When that time changes, it stores the new time on the activity. It then launches one coroutine
 * for each local message stamped at or before that time, to mark the message as read. Errors are
 * shown as a toast.
 */
package app.chat2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity.MarkReadCoroutine;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import app.common.UtilsKt;
import androidx.lifecycle.LifecycleOwnerKt;
import app.logging.AppLogger;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.util.ArrayList;

public final class ReadReceiptListener implements EventListener {
    public final NormalChatActivity $activity;

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) value;
        NormalChatActivity normalChatActivity = this.$activity;
        if (error != null) {
            String string = error.getMessage();
            // Falls back to a generic string when the exception has no message.
            if (string == null) {
                string = normalChatActivity.getString(R.string.something_went_wrong);
            }
            UtilsKt.showActivityToast(normalChatActivity, string);
        } else if (snapshot != null) {
            Long lastRead = snapshot.getLong("timestamp");
            // Skips a missing timestamp field and any event carrying the same read time, so
            // messages are marked again only when the time actually changes.
            if (lastRead != null && normalChatActivity.lastReadTime != lastRead.longValue()) {
                AppLogger.INSTANCE.log("Last Read Time: " + lastRead.longValue() + " | read by receiver");
                normalChatActivity.lastReadTime = lastRead;
                // Every message up to the receiver's read time is marked as read
                ArrayList<ChatModel> messages = normalChatActivity.messages;
                ArrayList<ChatModel> readMessages = new ArrayList<>();
                for (ChatModel message : messages) {
                    // Example: with lastRead 1000, messages stamped 900 and 1000 are selected,
                    // while one stamped 1001 is not.
                    if (message.getTimestamp() <= lastRead.longValue()) {
                        readMessages.add(message);
                    }
                }
                // Matches are collected first, then one coroutine is launched per message, so a
                // read time covering 50 messages starts 50 coroutines.
                for (ChatModel msg : readMessages) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(normalChatActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkReadCoroutine(msg, normalChatActivity, null));
                }
            }
        }
    }

    public ReadReceiptListener(NormalChatActivity $receiver) {
        this.$activity = $receiver;
    }
}
