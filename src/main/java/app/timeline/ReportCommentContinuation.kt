/*
 * Reports a comment through the shared reportContent call as content type 1, sending the block
 * choice as 1 or 0. The class wraps that call in safeApiCall so toLiveData can run it.
 */
package app.timeline

import app.api.ApiHelper

internal suspend fun reportComment(
    userId: String,
    commentId: String,
    reason: String,
    block: Boolean
) = run {
    val service = ApiHelper.getService()

    service.reportContent(
        commentId,
        reason,
        userId,
        1,
        if (block) 1 else 0
    )
}

/** The comment report as a block for toLiveData; Java passes a trailing null completion. */
class ReportCommentContinuation(
    private val commentId: String,
    private val reason: String,
    private val userId: String?,
    private val block: Boolean,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> app.network.Result<com.ixrevio.doctorsapp.entities.BaseResponse> {
    /**
     * A null userId becomes an empty string. The constructor takes commentId first, whereas
     * reportComment takes userId first.
     */
    override suspend fun invoke() = app.common.safeApiCall { reportComment(userId.orEmpty(), commentId, reason, block) }
}
