package app.auth2

import app.api.ApiHelper

class AvailabilityChecker(
    private val value: String,
    private val field: String,
    private val extra: String
) {
    /**
     * Arguments go in the order value, field, extra; all are Strings, so a swap still compiles.
     */
    suspend fun isAvailable(): ApiResponse<OtpData> =
        ApiHelper.getApi().verifyEmailAndPhone(value, field, extra)
}
