/*
 * Builds Firestore references for chat storage: recent-chat summaries, one-to-one chat messages,
 * consultation messages and a per-user read marker. Both chat-id builders use buildChatId, which
 * orders the two user ids so that either participant gets the same id. Message reads page
 * backwards in time, up to 50 at a time, starting after a cursor document. The three root
 * collections are created once, when the class loads, from the default FirebaseFirestore instance.
 */
package chat;

import com.google.firebase.firestore.FirebaseFirestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChatPaths {
    public static final CollectionReference messagesCollection =
            FirebaseFirestore.getInstance().collection("MESSAGE");

    public static final CollectionReference chatsCollection =
            FirebaseFirestore.getInstance().collection("ixrevio_chats");

    public static final CollectionReference historyCollection =
            FirebaseFirestore.getInstance().collection("chat_history");

    public static void saveRecentChat(String recentChatRefForUserId, String recentChatRefWithUserId, LinkedHashMap<String, Object> chatData) {
        Intrinsics.checkNotNullParameter(recentChatRefForUserId, "recentChatRefForUserId");
        Intrinsics.checkNotNullParameter(recentChatRefWithUserId, "recentChatRefWithUserId");
        // The path is chat_history/{forUser}/chat_ref/{withUser}, so each side keeps its own
        // entry. The merge overwrites only the fields in chatData and keeps the other fields
        // already stored.
        historyCollection.document(recentChatRefForUserId).collection("chat_ref").document(recentChatRefWithUserId).set(chatData, SetOptions.merge());
    }

    public static Task<QuerySnapshot> getMessages(String receiverId, String myUserId, DocumentSnapshot cursor) {
        // Returns messages newest first. The cursor is normally the last document of the previous
        // page, and each call returns at most 50 messages.
        Task<QuerySnapshot> task = getMessagesRef(receiverId, myUserId).orderBy("timestamp", Query.Direction.DESCENDING).startAfter(cursor).limit(50L).get();
        Intrinsics.checkNotNullExpressionValue(task, "get(...)");
        return task;
    }

    public static Task<QuerySnapshot> getConsultationMessages(String consultationId, String receiverId, String myUserId, DocumentSnapshot cursor) {
        // Pages the same way as getMessages, but over the consultation's per-pair collection.
        return getConsultationMessagesRef(consultationId, receiverId, myUserId).orderBy("timestamp", Query.Direction.DESCENDING).startAfter(cursor).limit(50L).get();
    }

    public static CollectionReference getMessagesRef(String receiverId, String myUserId) {
        Intrinsics.checkNotNullParameter(receiverId, "receiverId");
        // One-to-one chats live at ixrevio_chats/ONE_{chatId}/messages.
        return chatsCollection.document(buildOneToOneChatId(receiverId, myUserId)).collection("messages");
    }

    public static CollectionReference getConsultationMessagesRef(String consultationId, String receiverId, String myUserId) {
        Intrinsics.checkNotNullParameter(consultationId, "consultationId");
        Intrinsics.checkNotNullParameter(receiverId, "receiverId");
        // Consultation messages sit at MESSAGE/{consultationId}/{chatId}, where the pair's chat id
        // names a subcollection and not a document.
        return messagesCollection.document(consultationId).collection(buildChatId(receiverId, myUserId));
    }

    public static String buildOneToOneChatId(String receiverId, String myUserId) {
        Intrinsics.checkNotNullParameter(receiverId, "receiverId");
        // For the ids "7" and "12" this gives "ONE_7_12" on both sides.
        return "ONE_" + buildChatId(receiverId, myUserId);
    }

    // Orders the two ids numerically so both participants get the same chat id.
    public static String buildChatId(String receiverId, String myUserId) {
        StringBuilder sbAppend;
        // An id that does not parse as an int compares as 0. On a tie, the ids are ordered as strings. For
        // example, receiver "12" and me "7" give "7_12" for both sides.
        Integer rxInt = StringsKt.toIntOrNull(receiverId);
        int intValue = rxInt != null ? rxInt.intValue() : 0;
        Integer mxInt = StringsKt.toIntOrNull(myUserId);
        int myValue = mxInt != null ? mxInt.intValue() : 0;
        // Two non-numeric ids both count as 0 and fall back to string order, so "bob" and "amy"
        // give "amy_bob". A non-numeric id sorts before a positive one: "amy" with "5" gives
        // "amy_5", because 0 < 5.
        if (intValue < myValue || (intValue == myValue && receiverId.compareTo(myUserId) <= 0)) {
            sbAppend = new StringBuilder().append(receiverId);
            sbAppend.append('_');
            sbAppend.append(myUserId);
        } else {
            sbAppend = new StringBuilder().append(myUserId);
            sbAppend.append('_');
            sbAppend.append(receiverId);
        }
        String sb = sbAppend.toString();
        return sb;
    }
    // Read marker of one user in a consultation chat: MESSAGE/{consultationId}/last_read/{userId}.
    public static DocumentReference getLastReadRef(String consultationId, String userId) {
        Intrinsics.checkNotNullParameter(consultationId, "consultationId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        return messagesCollection.document(consultationId).collection("last_read").document(userId);
    }

    // Name of the one-to-one chat document, also the folder its media are uploaded under.
    public static String getChatDocument(String receiverId, String myUserId) {
        return buildOneToOneChatId(receiverId, myUserId);
    }
}
