package recentchat

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.chatInfoResponse.ChatInfoResponse
import kotlin.coroutines.Continuation

/** Requests the chat credentials of the doctor to chat with; the completion argument is unused. */
open class FetchChatInfoCoroutine(
    private val doctorId: String,
    completion: Continuation<*>?
) : suspend () -> Result<ChatInfoResponse> {
    override suspend fun invoke() = safeApiCall { ApiHelper.getService().getChatReceiverCredentials(doctorId) }
}
