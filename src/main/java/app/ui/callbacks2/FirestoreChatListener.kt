/*
 * Turns each Firestore query snapshot into a call on the consultation chat screen. An error
 * becomes a toast, and the non-removed document changes are handed over together as one list.
 */
package app.ui.callbacks2

import app.common.showToast
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.ixrevio.doctorsapp.R
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity

/**
 * Listener on the consultation's newest message. Added and modified documents go to
 * updateMessages, which shows new ones and redraws changed ones.
 */
class FirestoreChatListener(
    private val activity: ConsultationChatActivity,
    private val kind: Int
) : EventListener<QuerySnapshot> {

    override fun onEvent(snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            // When the exception carries no message, the generic string resource is shown, and no
            // documents are delivered on this call.
            activity.showToast(error.message ?: activity.getString(R.string.something_went_wrong))
        } else if (snapshot != null) {
            val documents = ArrayList<DocumentSnapshot>()
            // Removed changes are filtered out and the rest keep Firestore's order. A snapshot
            // with no changes still calls updateMessages, with an empty list.
            snapshot.documentChanges.forEach { change ->
                if (change.type != DocumentChange.Type.REMOVED) documents.add(change.document)
            }
            activity.updateMessages(documents, false)
        }
    }
}
