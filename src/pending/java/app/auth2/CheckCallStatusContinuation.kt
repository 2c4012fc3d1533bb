package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper

suspend fun checkCallStatus(consultation_id: Int): Result<Response> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.initialValue
    val d = ApiHelper.doctorApi
    // Looks up the call request by its consultation id.
    return d.getCallRequestById(
        consultation_id
    )
}
