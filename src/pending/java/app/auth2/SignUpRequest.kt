package app.auth2

import app.api.ApiHelper
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SignUpRequest(
    private val fields: Map<String, @JvmSuppressWildcards RequestBody>,
    private val parts: List<MultipartBody.Part>
) {
    suspend fun execute(): ApiResponse<UserSignUp> =
        ApiHelper.getApi().signUp(fields, parts)
}
