/*
 * Applies changed Firestore snapshots to the in-memory message list, replacing an entry only when
 * the mapped model differs, then redraws that row.
 */
package app.chat2

import com.google.firebase.firestore.DocumentSnapshot
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ConsultationChatActivity.consultationUpdateChatsCoroutine(changes: List<DocumentSnapshot>) {
    for (change in changes) {
        val idx = findMessageIndex(change)
        if (idx !in messages.indices) continue
        val existing = messages[idx]
        // Snapshots that map to null are skipped and leave the list unchanged.
        val updated = ConsultationChatActivity.mapSnapshotToChatModel(this, change) ?: continue
        if (updated != existing) {
            messages[idx] = updated
            // Adapter notifications must run on the UI thread.
            withContext(Dispatchers.Main) {
                consultationNotifyItemCoroutine(idx)
            }
        }
    }
}
