/*
 * After a 200 ms pause, clears the unread count, adds the given ChatModel to the receiver's
 * messages and updates chat metadata with its timestamp, type and text.
 */
package app.chat2

import chat.ChatPaths
import com.ixrevio.doctorsapp.ui.platformChat.chat.NormalChatActivity
import com.ixrevio.doctorsapp.ui.platformChat.model.firebase.ChatModel
import kotlinx.coroutines.delay

suspend fun NormalChatActivity.normalTextMessageCoroutine(chatModel: ChatModel) {
    delay(200L)

    clearUnreadCount()

    ChatPaths.getMessagesRef(receiverId, app.userId)
        .add(chatModel)

    updateChatMetadata(
        timestamp = chatModel.timestamp,
        type = chatModel.type.toLong(),
        message = chatModel.message
    )
}
