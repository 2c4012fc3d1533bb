/*
 * Submits a multipart sign-up, with text fields as a name-to-RequestBody map and files as prebuilt
 * parts, and returns a Result of LoginResponse.
 */
package app.auth2

import app.api.ApiHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.auth.LoginResponse
import kotlin.coroutines.Continuation

class SignUpRequest(
    private val fields: Map<String, @JvmSuppressWildcards RequestBody>,
    private val parts: List<MultipartBody.Part>,
    completion: Continuation<*>? = null
) : suspend () -> Result<LoginResponse> {
    suspend fun execute(): Result<LoginResponse> =
        safeApiCall { ApiHelper.getApi().signUp(fields, parts) }

    override suspend fun invoke(): Result<LoginResponse> = execute()
}
