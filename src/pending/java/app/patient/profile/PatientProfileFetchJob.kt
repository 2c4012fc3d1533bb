package app.patient.profile

import app.api.ApiHelper

class PatientProfileFetchJob(
    val patientId: String,
) {

    /**
     * Gets the service on each call; any exception reaches the caller uncaught.
     */
    suspend operator fun invoke() = run {
        val api = ApiHelper.getService()

        return@run api.getPatientMiniProfile(patientId)
    }
}
