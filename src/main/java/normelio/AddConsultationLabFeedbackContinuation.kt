/*
 * Submits feedback text for a consultation's lab order and returns the response wrapped by
 * safeApiCall as a Result.
 */
package normelio

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

/**
 * It implements a suspend function type, so an instance can be called directly or passed wherever
 * such a function is expected.
 */
class AddConsultationLabFeedbackContinuation(
    private val consultationId: String,
    private val feedback: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> =
        safeApiCall {
        ApiHelper.getService().submitLabOrderFeedback(consultationId, feedback) }
}
