/*
 * Waits 200 ms, then adds a media message model to the consultation's messages collection, located
 * by both consultation ids and the user id.
 */
package app.chat2

import chat.ChatPaths
import com.ixrevio.doctorsapp.firebaseDb.models.remote.FirebaseMessageModel
import com.ixrevio.doctorsapp.ui.platformChat.chat.ConsultationChatActivity
import kotlinx.coroutines.delay

suspend fun ConsultationChatActivity.consultationSendMediaCoroutine(model: FirebaseMessageModel) {
    delay(200L)
    ChatPaths.getConsultationMessagesRef(consultationDetail.consultationId, consultationId, app.userId).add(model)
}
