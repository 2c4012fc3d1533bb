/*
 * Requests an email OTP for one address and always tags the request with the fixed channel string
 * "email"; invoke delegates to send, so the object works as a suspend lambda.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

class EmailOtpSender(private val email: String, completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    suspend fun send(): Result<BaseResponse> =
        safeApiCall { ApiHelper.getApi().sendEmailOtp(email, "email") }

    override suspend fun invoke(): Result<BaseResponse> = send()
}
