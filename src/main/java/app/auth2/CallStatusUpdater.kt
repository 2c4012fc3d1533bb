/*
 * Sends one call-status update through sendVirtualRequest_, packaged as a suspend function object
 * that yields the Result from safeApiCall.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.callUpdateResponse.CallUpdateResponse
import kotlin.coroutines.Continuation

class CallStatusUpdater(
    private val callId: Int,
    private val code: Int,
    private val status: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<CallUpdateResponse> {
    /**
     * The endpoint takes status before code, which is the reverse of the constructor order, so
     * reorder these arguments with care.
     */
    suspend fun update(): Result<CallUpdateResponse> =
        safeApiCall { ApiHelper.getApi()
            .sendVirtualRequest_(
                callId,
                status,
                code
            ) }

    override suspend fun invoke(): Result<CallUpdateResponse> = update()
}
