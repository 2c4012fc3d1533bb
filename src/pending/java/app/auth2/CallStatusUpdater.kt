package app.auth2

import app.api.ApiHelper

class CallStatusUpdater(
    private val callId: Int,
    private val code: Int,
    private val status: String
) {
    /**
     * Named arguments map callId to id, so this order can differ from the API's.
     */
    suspend fun update(): ApiResponse<Message> =
        ApiHelper.getApi()
            .sendVirtualRequestSuspend(
                id = callId,
                status = status,
                code = code
            )
}
