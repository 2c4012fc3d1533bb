/*
 * Uploads a local file as the doctor's profile image in a multipart request, and safeApiCall wraps
 * the reply in a Result. The wrapper class holds the file until it is invoked.
 */
package app.auth2

import app.api.ApiHelper
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

suspend fun changeProfileImage(profile_image: File): Result<BaseResponse> {
    val d = ApiHelper.doctorApi

    // The content type is guessed from the file name through URLConnection's file-name map. An
    // unknown extension gives null, and the body is then sent with no media type.
    val requestBody: RequestBody =
        profile_image.asRequestBody(URLConnection.getFileNameMap().getContentTypeFor("file://" +
                profile_image.absolutePath)?.toMediaTypeOrNull())
    // The part goes under the form field profile_image with the file's own name. For example,
    // /x/avatar.png is sent as avatar.png.
    val part: MultipartBody.Part =
        MultipartBody.Part.createFormData("profile_image", profile_image.getName(), requestBody)
    return safeApiCall { d.changeImage(part) }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class ChangeProfileImageContinuation(private val profile_image: File, completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    override suspend fun invoke(): Result<BaseResponse> = changeProfileImage(profile_image)
}
