package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper

suspend fun agreeConsent(): Result<Response> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.initialValue
    val d = ApiHelper.doctorApi
    // Consent is saved as the "consent" setting with value "1".
    return d.updateDoctorSettings("consent", "1")
}
