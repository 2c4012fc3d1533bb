/*
 * Sends one on-call claim per invoke through the shared service, and safeApiCall turns it into a
 * Result; the completion argument is accepted but never stored.
 */
package inhouse

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

/** Claims today's on-call duty for the signed-in doctor. */
class InhouseDoctorRequest(
    completion: Continuation<*>? = null
) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> = safeApiCall { ApiHelper.getService().claimDoctorOnCall() }
}
