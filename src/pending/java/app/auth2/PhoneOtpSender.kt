package app.auth2

import app.api.ApiHelper

class PhoneOtpSender(
    private val value: String,
    private val region: String
) {
    /**
     * Mode is always "phone"; value and region are sent exactly as given.
     */
    suspend fun send(): ApiResponse<OtpData> =
        ApiHelper.getApi()
            .sendOtpVerificationCode(value, region, mode = "phone")
}
