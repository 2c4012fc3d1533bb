package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper

suspend fun deleteUserAccount(): Result<Response> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.initialValue
    val d = ApiHelper.doctorApi
    // The API result is returned to the caller unchanged.
    return d.deleteAccount()
}
