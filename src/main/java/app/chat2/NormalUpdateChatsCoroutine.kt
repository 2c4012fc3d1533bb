/*
 * Applies changed Firestore snapshots to the in-memory message list, replacing an entry only when
 * the built model differs, then redraws that row.
 */
package app.chat2

import com.google.firebase.firestore.DocumentSnapshot
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NormalChatActivity.normalUpdateChatsCoroutine(changes: List<DocumentSnapshot>) {
    for (change in changes) {
        val idx = findMessageIndex(change)
        if (idx !in messages.indices) continue
        val old = messages[idx]
        // Snapshots that build to null are skipped.
        val new = buildChatModel(change) ?: continue
        if (new != old) {
            messages[idx] = new
            // Adapter calls must run on the main thread.
            withContext(Dispatchers.Main) {
                normalNotifyItemCoroutine(idx)
            }
        }
    }
}
