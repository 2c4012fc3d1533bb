package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

suspend fun agreeConsent(): Result<BaseResponse> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.INITIAL_VALUE
    val d = ApiHelper.doctorApi
    // Consent is saved as the "consent" setting with value "1".
    return safeApiCall { d.updateDoctorSettings("consent", "1") }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class AgreeConsentContinuation(completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> = agreeConsent()
}
