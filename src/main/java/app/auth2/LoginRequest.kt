/*
 * Performs one login call with credentials and device details and returns the Result from
 * safeApiCall; invoke delegates to execute, so the instance can serve as a suspend lambda.
 */
package app.auth2

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.auth.LoginResponse
import kotlin.coroutines.Continuation

class LoginRequest(
    private val username: String,
    private val password: String,
    private val deviceToken: String,
    private val deviceName: String,
    private val platform: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<LoginResponse> {
    /**
     * All five values are Strings passed by position in constructor order, so reordering the
     * constructor parameters would swap the fields sent without a compile error.
     */
    suspend fun execute(): Result<LoginResponse> =
        safeApiCall { ApiHelper.getApi().login(
            username,
            password,
            deviceToken,
            deviceName,
            platform
        ) }

    override suspend fun invoke(): Result<LoginResponse> = execute()
}
