/*
 * Sends the consultation details to the server once a call ends and emits the wrapped response
 * into a LiveData scope. The wrapper class holds the five strings and passes them on unchanged, in
 * the same order.
 */
package app.auth2

import androidx.lifecycle.LiveDataScope
import app.api.DoctorApi
import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.addConsultation.AddConsultationResponse
import kotlin.coroutines.Continuation

suspend fun endCallApi(scope: LiveDataScope<Result<AddConsultationResponse>>, consultationId: String, token: String, channelId: String, uniqueId: String, userType: String) {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.INITIAL_VALUE
    val d = ApiHelper.doctorApi
    // The API call finishes inside safeApiCall before emit runs. Each run therefore emits exactly
    // one Result to the observer.
    scope.emit(safeApiCall {
        // The arguments are passed by position. Their order, consultationId, token, channelId,
        // uniqueId, userType, must match the parameters of addConsultationAsync.
        d.addConsultationAsync(
            consultationId,
            token,
            channelId,
            uniqueId,
            userType
        )
    })

}

/** Handed to liveData(Dispatchers.IO, ...) by AuthViewModel.saveSession with a trailing null completion. */
class EndCallApiContinuation(
    private val consultationId: String, private val token: String, private val channelId: String,
    private val uniqueId: String, private val userType: String, completion: Continuation<*>? = null
) : suspend (LiveDataScope<Result<AddConsultationResponse>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<AddConsultationResponse>>) =
        endCallApi(scope, consultationId, token, channelId, uniqueId, userType)
}
