package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

suspend fun verifyMobileOtp(
    mobile_number: String,
    otp: String,
    verificationId: String,
    remember_me: Boolean
): Result<BaseResponse> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.INITIAL_VALUE
    val d = ApiHelper.doctorApi

    // The last argument is always "phone"; callers give only number, code and verification id.
    return safeApiCall { d.verifyOtpWithPhone(mobile_number, otp, verificationId, remember_me, "phone") }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class VerifyMobileOtpContinuation(private val mobile_number: String, private val otp: String, private val verificationId: String, private val remember_me: Boolean, completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> = verifyMobileOtp(mobile_number, otp, verificationId, remember_me)
}
