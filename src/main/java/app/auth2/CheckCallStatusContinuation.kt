package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.callRequestById.CallRequestByIDResponse
import kotlin.coroutines.Continuation

suspend fun checkCallStatus(consultation_id: Int): Result<CallRequestByIDResponse> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.INITIAL_VALUE
    val d = ApiHelper.doctorApi
    // Looks up the call request by its consultation id.
    return safeApiCall { d.getCallRequestById(
        consultation_id
    ) }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class CheckCallStatusContinuation(private val consultation_id: Int, completion: Continuation<*>? = null) : suspend () -> Result<CallRequestByIDResponse> {
    override suspend fun invoke(): Result<CallRequestByIDResponse> = checkCallStatus(consultation_id)
}
