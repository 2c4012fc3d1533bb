/*
 * Sends feedback text for one SeldaRio item, identified by a string id, and returns the response
 * wrapped by safeApiCall as a Result.
 */
package normelio

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

class AddSeldaRioFeedbackContinuation(
    private val seldaRioId: String,
    private val feedback: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<BaseResponse> {
    /**
     * Calling the instance runs the submission.
     */
    override suspend fun invoke(): Result<BaseResponse> =
        safeApiCall {
        ApiHelper.getService().submitSeldaRioFeedback(seldaRioId, feedback) }
}
