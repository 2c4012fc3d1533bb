package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

/** Checks the OTP sent to an e-mail address; built by AuthViewModel.verifyOtp with a trailing null completion. */
class VerifyEmailOtpSuspend(
    private val email: String,
    private val otp: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> =
        safeApiCall { ApiHelper.getApi().verifyOtpCode(email, otp, "email") }
}
