/*
 * Asks the chat adapter to redraw the single row at the given index.
 */
package app.chat2

import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity

fun ConsultationChatActivity.consultationNotifyItemCoroutine(idx: Int) {
    chatAdapter.notifyItemChanged(idx)
}
