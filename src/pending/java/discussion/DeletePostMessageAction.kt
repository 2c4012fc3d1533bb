package discussion

import app.api.DoctorApi

class DeletePostMessageAction(
    private val messageId: Int,
    private val authToken: String
) {
    /**
     * Passes the post id with the auth token and yields the response.
     */
    suspend fun invoke() = DoctorApi.service.deletePost(messageId, authToken)
}
