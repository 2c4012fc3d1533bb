package app.auth2

import app.api.ApiHelper

class LoginRequest(
    private val username: String,
    private val password: String,
    private val deviceToken: String,
    private val deviceName: String,
    private val platform: String
) {
    /**
     * Five positional Strings must match the login call's parameter order, since a swapped pair
     * still compiles.
     */
    suspend fun execute(): ApiResponse<LoginData> =
        ApiHelper.getApi().login(
            username,
            password,
            deviceToken,
            deviceName,
            platform
        )
}
