/*
 * Handles Firestore snapshot callbacks for two chat screens, choosing the branch by the type given
 * at construction. Type 0 treats the value as one document on a ConsultationChatActivity and uses
 * its timestamp field as the moment the other side last read the chat, marking the user's own
 * messages up to that moment as read. Every other type treats the value as a query result on a
 * NormalChatActivity and hands the newly added documents to it. On error, both branches show the
 * error's message as a toast, or a generic string when it has none. The activity must match the
 * type, or the cast throws.
 */
package app.chat2;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixrevio.doctorsapp.R;
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.ChatModel;

import app.imagezoom.BaseActivity;
import app.common.UtilsKt;
import app.logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ChatSnapshotListener implements EventListener {
   /**
    * Chooses the branch in onEvent: 0 for the read-receipt document, any other value for the
    * message query.
    */
   public final int type;
   public final BaseActivity activity;

   @Override
   public final void onEvent(Object value, FirebaseFirestoreException error) {
      switch (this.type) {
         case 0:
            {
               ConsultationChatActivity chatActivity = (ConsultationChatActivity) this.activity;
               DocumentSnapshot snapshot = (DocumentSnapshot) value;
               int classId = ConsultationChatActivity.CLASS_ID;
               if (error != null) {
                  String message = error.getMessage();
                  if (message == null) {
                     message = chatActivity.getString(R.string.something_went_wrong);
                  }
                  UtilsKt.showToast(chatActivity, message);
               } else if (snapshot != null) {
                  Long timestamp = snapshot.getLong("timestamp");
                  // An unchanged timestamp does no work, so the message list is walked only when
                  // the read mark moves forward or back.
                  if (timestamp != null && chatActivity.getLastReadTimestamp() != timestamp.longValue()) {
                     AppLogger.INSTANCE.log("Last Read Time: " + timestamp.longValue() + " | read by receiver");
                     chatActivity.setLastReadTimestamp(timestamp);
                     ArrayList<ChatModel> messages = chatActivity.messages;
                     ArrayList<ChatModel> unreadMessages = new ArrayList<>();
                     for (ChatModel chat : messages) {
                        if (!chat.getRead()) {
                           unreadMessages.add(chat);
                        }
                     }
                     // Own messages sent up to the receiver's last read time
                     ArrayList<ChatModel> readMessages = new ArrayList<>();
                     // With a timestamp of 1000, own unread messages at 900 and 1100 yield only
                     // the one at 900; messages from the other party are never touched here.
                     for (ChatModel chat : unreadMessages) {
                        if (Intrinsics.areEqual(chat.getSenderId(), chatActivity.getApp().getUserId())
                              && chat.getTimestamp() <= timestamp.longValue()) {
                           readMessages.add(chat);
                        }
                     }
                     // Flags are set on the objects held in messages itself, and the 'read'
                     // payload lets the adapter tell this change apart from a full rebind.
                     for (ChatModel chat : readMessages) {
                        chat.setRead(true);
                        int indexOf = messages.indexOf(chat);
                        // A message that is no longer found in the list gets its flag but no row
                        // notification.
                        if (indexOf > -1) {
                           RecyclerView.Adapter<?> adapter = chatActivity.getChatAdapter();
                           // Throws if the activity has not yet set up its chat adapter.
                           if (adapter == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("chatAdapter");
                              throw null;
                           }
                           adapter.notifyItemChanged(indexOf, "read");
                        }
                     }
                  }
               }
               return;
            }
         default:
            {
               NormalChatActivity chatActivity = (NormalChatActivity) this.activity;
               QuerySnapshot snapshot = (QuerySnapshot) value;
               int classId = NormalChatActivity.CLASS_ID;
               // While skipUpdates is set, both errors and changes are dropped, not queued for
               // later.
               if (!chatActivity.skipUpdates) {
                  if (error != null) {
                     String message = error.getMessage();
                     if (message == null) {
                        message = chatActivity.getString(R.string.something_went_wrong);
                     }
                     UtilsKt.showToast(chatActivity, message);
                  } else if (snapshot != null) {
                     List<DocumentChange> changes = snapshot.getDocumentChanges();
                     ArrayList<DocumentChange> addedChanges = new ArrayList<>();
                     // Only ADDED changes are forwarded; modified and removed documents in the
                     // same snapshot are ignored.
                     for (DocumentChange change : changes) {
                        if (change.getType() == DocumentChange.Type.ADDED) {
                           addedChanges.add(change);
                        }
                     }
                     ArrayList<QueryDocumentSnapshot> documents = new ArrayList<>();
                     for (DocumentChange change : addedChanges) {
                        QueryDocumentSnapshot document = change.getDocument();
                        if (document != null) {
                           documents.add(document);
                        }
                     }
                     // An empty list is still passed when the snapshot holds no added documents.
                     chatActivity.addMessages(documents, false);
                  }
               }
               return;
            }
      }
   }

   public ChatSnapshotListener(BaseActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }
}
