package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper

suspend fun changeLanguage(language_id: String): Result<Response> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.initialValue
    val d = ApiHelper.doctorApi

    // The language is saved as the "language" setting, by id.
    return d.updateDoctorSettings("language", language_id)
}
