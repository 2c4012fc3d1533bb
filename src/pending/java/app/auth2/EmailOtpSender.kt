package app.auth2

import app.api.ApiHelper

class EmailOtpSender(private val email: String) {
    /**
     * Mode is always "email" here; PhoneOtpSender sends "phone" instead.
     */
    suspend fun send(): ApiResponse<OtpData> =
        ApiHelper.getApi().sendEmailOtp(email = email, mode = "email")
}
