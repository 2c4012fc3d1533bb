package app.chat2

import chat.ChatPaths
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType
import com.ixrevio.doctorsapp.ui.platformChat.model.firebase.ChatModel
import kotlinx.coroutines.delay

private suspend fun NormalChatActivity.normalMediaMessageCoroutine(message: String, it: MessageType, url: String) {
    delay(200L)

    clearUnreadCount()

    val chatModel = ChatModel(
        senderId = app.getUserId(),
        receiverId = app.getUserName(),
        message = message,
        type = it.type,
        chatId = chatId, // Chat ID
        attachUrl = url,
        voiceMsgDuration = if (it is MessageType.Audio && !recordingTime.isBlank() && recordingTime != "00:00") recordingTime else "",
        toFcmToken = receiverFcm
    )

    ChatPaths.getMessagesRef(chatId, app.getUserId())
        .k(chatModel)

    // The metadata uses the model's own timestamp, type and text, so it matches the message just
    // passed on.
    updateChatMetadata(
        timestamp = chatModel.timestamp,
        type = chatModel.type.toLong(),
        message = chatModel.message
    )
}
