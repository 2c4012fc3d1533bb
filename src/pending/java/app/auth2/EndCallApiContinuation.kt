package app.auth2

import androidx.lifecycle.LiveDataScope
import app.api.DoctorApi
import app.api.ApiHelper

suspend fun endCallApi(scope: LiveDataScope<Result<Response>>, consultationId: String, token: String, channelId: String, uniqueId: String, userType: String) {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.initialValue
    val d = ApiHelper.doctorApi
    // The result is emitted into the LiveData scope, not returned, so observers receive it.
    scope.emit(
        d.addConsultationAsync(
            consultationId,
            token,
            channelId,
            uniqueId,
            userType
        )
    )

}
