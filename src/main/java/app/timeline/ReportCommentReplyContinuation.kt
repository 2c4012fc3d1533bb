/*
 * Reports a comment reply through the same reportContent call as comments, but as content type 2,
 * with block sent as 1 or 0. The class wraps that call in safeApiCall for toLiveData.
 */
package app.timeline

import app.api.ApiHelper

internal suspend fun reportCommentReply(
    userId: String,
    replyId: String,
    reason: String,
    block: Boolean
) = run {
    val service = ApiHelper.getService()

    service.reportContent(
        replyId,
        reason,
        userId,
        2,
        if (block) 1 else 0
    )
}

/** The reply report as a block for toLiveData; Java passes a trailing null completion. */
class ReportCommentReplyContinuation(
    private val replyId: String,
    private val reason: String,
    private val userId: String?,
    private val block: Boolean,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> app.network.Result<com.ixrevio.doctorsapp.entities.BaseResponse> {
    /**
     * A null userId becomes an empty string. The constructor takes replyId first, whereas
     * reportCommentReply takes userId first.
     */
    override suspend fun invoke() = app.common.safeApiCall { reportCommentReply(userId.orEmpty(), replyId, reason, block) }
}
