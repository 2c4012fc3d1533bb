package app.auth2

import app.api.DoctorApi
import app.api.ApiHelper

suspend fun verifyMobileOtp(
    mobile_number: String,
    otp: String,
    verificationId: String,
    remember_me: Boolean
): Result<Response> {
    // Reading the field makes sure DoctorApi is initialised first.
    DoctorApi.initialValue
    val d = ApiHelper.doctorApi

    // The last argument is always "phone"; callers give only number, code and verification id.
    return d.verifyOtpWithPhone(mobile_number, otp, verificationId, remember_me, "phone")
}
