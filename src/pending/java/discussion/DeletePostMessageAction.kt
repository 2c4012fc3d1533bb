package discussion

import app.api.ApiHelper

class DeletePostMessageAction(
    private val messageId: Int,
    private val authToken: String
) {
    /**
     * Passes the post id with the auth token and yields the response.
     */
    suspend fun invoke() = ApiHelper.getApi().deletePost(messageId, authToken)
}
