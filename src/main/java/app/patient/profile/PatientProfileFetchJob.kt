package app.patient.profile

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.patientMiniProfile.PatientMiniProfileResponse
import kotlin.coroutines.Continuation

class PatientProfileFetchJob(
    val patientId: String,
) : suspend () -> Result<PatientMiniProfileResponse> {

    /** As the Java callers build it; the completion argument is unused. */
    constructor(patientId: String, completion: Continuation<*>?) : this(patientId)

    /**
     * Gets the service on each call; a failure comes back as Result.Error.
     */
    override suspend fun invoke() = safeApiCall {
        val api = ApiHelper.getService()

        api.getPatientMiniProfile(patientId)
    }
}
