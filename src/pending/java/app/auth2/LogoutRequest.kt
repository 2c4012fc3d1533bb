package app.auth2

import app.api.ApiHelper

/**
 * Sends a logout call with no arguments and returns its ResponseString.
 */
class LogoutRequest {
    suspend fun execute(): ApiResponse<ResponseString> =
        ApiHelper.getApi().logout()
}
