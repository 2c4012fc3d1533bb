/*
 * Wraps the bundle feedback submission as a suspend block that runs submitIxrevioBundleFeedback
 * inside safeApiCall and returns its Result. The completion argument is never stored.
 */
package app.handlers

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

/** Sends the feedback left on one bundle transaction. */
class FeedbackRequest(
    private val transactionId: String?,
    private val feedback: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<BaseResponse> {
    /**
     * transactionId may be null and is passed on unchanged.
     */
    override suspend fun invoke(): Result<BaseResponse> =
        safeApiCall { ApiHelper.getService().submitIxrevioBundleFeedback(transactionId, feedback) }
}
