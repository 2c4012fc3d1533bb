/*
 * Signs in through a social provider by sending the provider id, access token, email, name and
 * avatar URL as multipart text parts, and returns a Result of LoginResponse.
 */
package app.auth2

import app.api.ApiHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.auth.LoginResponse
import kotlin.coroutines.Continuation

class SocialAuthRequest(
    private val providerId: String,
    private val accessToken: String,
    private val email: String,
    private val name: String,
    private val avatarUrl: String,
    completion: Continuation<*>? = null
) : suspend () -> Result<LoginResponse> {
    suspend fun execute(): Result<LoginResponse> {
        // Each string becomes a RequestBody typed multipart/form-data; an empty string still
        // yields a zero-length body that is sent, not an omitted field.
        val requestProviderId = providerId.toRequestBody(MultipartBody.FORM)
        val requestAccessToken = accessToken.toRequestBody(MultipartBody.FORM)
        val requestEmail = email.toRequestBody(MultipartBody.FORM)
        val requestName = name.toRequestBody(MultipartBody.FORM)
        val requestAvatarUrl = avatarUrl.toRequestBody(MultipartBody.FORM)

        // The bodies are passed by position in constructor order, so the endpoint's parameter
        // order must match.
        return safeApiCall { ApiHelper.getApi()
            .socialAuth(
                requestProviderId,
                requestAccessToken,
                requestEmail,
                requestName,
                requestAvatarUrl
            ) }
    }

    override suspend fun invoke(): Result<LoginResponse> = execute()
}
