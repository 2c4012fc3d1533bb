/*
 * Handles each Firestore query result for the recent-chats screen. On every event it hides the
 * progress view, then does one of three things: logs an error, logs a missing snapshot, or turns
 * each document into a RecentChatModel whose last message is decrypted with the chat key from the
 * given ChatInfo. Documents that fail to convert are logged and skipped, and the rest replace the
 * adapter's list. The empty-state view is shown only when no rows remain.
 */
package app.recentchat;

import android.widget.LinearLayout;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfo;
import com.ixrevio.doctorsapp.ui.platformChat.model.locale.RecentChatModel;
import com.ixrevio.doctorsapp.ui.platformChat.recentChats.RecentChatActivity;

import app.binding.LayoutViewsHolder;

import app.logging.AppLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentChatsListener implements EventListener {
    public final RecentChatActivity activity;
    public final ChatInfo chatInfo;

    public RecentChatsListener(RecentChatActivity recentChatActivity, ChatInfo obj) {
        this.activity = recentChatActivity;
        this.chatInfo = obj;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        RecentChatActivity recentChatActivity = this.activity;
        Intrinsics.checkNotNullParameter(recentChatActivity, "this$0");
        ChatInfo info = this.chatInfo;
        Intrinsics.checkNotNullParameter(info, "$chatInfo");
        // The activity's binding must be set before any event arrives. A null binding throws
        // UninitializedPropertyAccessException naming screen.
        LayoutViewsHolder layoutViewsHolder = recentChatActivity.binding;
        if (layoutViewsHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("screen");
            throw null;
        }
        // Progress is hidden first, so it also goes away on the error and null-snapshot paths.
        layoutViewsHolder.progress.setVisibility(8);
        // On the error and null-snapshot paths, the list and the empty-state view are left as they
        // were.
        if (firebaseFirestoreException != null) {
            AppLogger appLogger = AppLogger.INSTANCE;
            appLogger.log("Document found : On Error\n" + firebaseFirestoreException);
            firebaseFirestoreException.printStackTrace();
        } else if (querySnapshot == null) {
            AppLogger.INSTANCE.log("Document found : ChatInfo not found");
        } else {
            AppLogger appLogger2 = AppLogger.INSTANCE;
            appLogger2.log("Document found : Documents found | " + querySnapshot.getDocuments().size());
            List<DocumentSnapshot> documentSnapshotList = querySnapshot.getDocuments();
            ArrayList arrayList = new ArrayList();
            Iterator recentQuerySnapshot = documentSnapshotList.iterator();

            while (recentQuerySnapshot.hasNext()) {
                Object next = recentQuerySnapshot.next();
                RecentChatModel recentChatModel = null;
                try {
                    // toObject can return null or throw, and both cases leave recentChatModel null
                    // so the document is dropped. An exception during decryption drops the
                    // document the same way.
                    RecentChatModel recentChatModel2 = ((DocumentSnapshot) next).toObject(RecentChatModel.class);
                    if (recentChatModel2 != null) {
                        recentChatModel2.getLastUpdateTime();
                        // The stored last message is replaced by what decryptedMessage returns for
                        // it with this chat's key.
                        recentChatModel2.setLast_message(recentChatModel2.decryptedMessage(recentChatModel2.getLast_message(), info.getChatKey()));
                        recentChatModel = recentChatModel2;
                    }
                    AppLogger.INSTANCE.log("Document found : " + recentChatModel);
                } catch (Exception e) {
                    AppLogger.INSTANCE.log("Document found : " + e);
                    e.printStackTrace();
                }
                if (recentChatModel != null) {
                    arrayList.add(recentChatModel);
                }
            }
            // The whole list is replaced on each event. For example, three documents with one
            // failing submit two rows and hide the empty-state view.
            recentChatActivity.adapter.submitList(arrayList);
            if (arrayList.isEmpty()) {
                LayoutViewsHolder layoutViewsHolder2 = recentChatActivity.binding;
                if (layoutViewsHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screen");
                    throw null;
                }
                ((LinearLayout) layoutViewsHolder2.innerBinding.root).setVisibility(0);
                return;
            }
            LayoutViewsHolder layoutViewsHolder3 = recentChatActivity.binding;
            if (layoutViewsHolder3 != null) {
                ((LinearLayout) layoutViewsHolder3.innerBinding.root).setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("screen");
                throw null;
            }
        }
    }
}
