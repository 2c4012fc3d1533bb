/*
 * Requests a verification code for a phone value and region and always tags the call with the
 * fixed channel string "phone"; invoke delegates to send.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

class PhoneOtpSender(
    private val value: String,
    private val region: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<BaseResponse> {
    suspend fun send(): Result<BaseResponse> =
        safeApiCall { ApiHelper.getApi()
            .sendOtpVerificationCode(value, region, "phone") }

    override suspend fun invoke(): Result<BaseResponse> = send()
}
