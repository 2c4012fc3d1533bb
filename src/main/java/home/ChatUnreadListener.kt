package home

import android.view.View
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.ixrevio.doctorsapp.ui.home.HomeActivity

/**
 * action 0: the snapshot holds the chats with unread messages; their number is shown on the chat
 * badge, which is hidden when there are none or the snapshot failed.
 */
class ChatUnreadListener(
    val activity: HomeActivity,
    private val action: Int,
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        when (action) {
            0 -> {
                val count = if (error != null || value == null) 0 else value.documents.size
                val badge = activity.screen.tvUnreadCount
                badge.post {
                    badge.text = if (count > 0) count.toString() else ""
                    badge.visibility = if (count > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
