/*
 * After a 200 ms pause, clears the unread count, adds a media ChatModel to the receiver's messages
 * and updates chat metadata from that model.
 */
package app.chat2

import chat.ChatPaths
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType
import com.ixrevio.doctorsapp.ui.platformChat.model.firebase.ChatModel
import kotlinx.coroutines.delay

suspend fun NormalChatActivity.normalMediaMessageCoroutine(message: String, it: MessageType, url: String) {
    delay(200L)

    clearUnreadCount()

    // Audio time is kept only for audio messages whose recording time is non-blank and not 00:00;
    // otherwise it is empty.
    val chatModel = ChatModel(
        senderId = app.userId,
        senderName = app.getUserName(),
        message = message,
        type = it.type,
        receiverId = receiverId, // Chat ID
        url = url,
        audioTime = if (it is MessageType.Audio && !recordingTime.isBlank() && recordingTime != "00:00") recordingTime else "",
        receiver_device_id = receiverFcm
    )

    ChatPaths.getMessagesRef(receiverId, app.userId)
        .add(chatModel)

    // Metadata reuses the model's own timestamp, type and text.
    updateChatMetadata(
        timestamp = chatModel.timestamp,
        type = chatModel.type.toLong(),
        message = chatModel.message
    )
}
