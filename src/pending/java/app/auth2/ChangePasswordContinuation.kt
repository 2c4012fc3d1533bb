package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper

suspend fun changePassword(old_password: String, new_password: String): Result<Response> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.initialValue
    val d = ApiHelper.doctorApi
    // Both passwords go to the API as given, unchecked here.
    return d.changePassword(
        old_password,
        new_password
    )
}
