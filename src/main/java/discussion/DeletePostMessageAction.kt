package discussion

import app.api.ApiHelper

class DeletePostMessageAction(
    private val messageId: Int,
    private val authToken: String
) {
    /** The Java callers' form, with a trailing completion that is not used. */
    constructor(messageId: Int, authToken: String, completion: kotlin.coroutines.Continuation<*>?) : this(messageId, authToken)

    /**
     * Passes the post id with the auth token and yields the response.
     */
    suspend fun invoke() = ApiHelper.getApi().deletePost(messageId, authToken)
}
