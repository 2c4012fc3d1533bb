/*
 * Uploads a signature file as one multipart part under the form field "signature", guessing its
 * media type from the file name before calling uploadSignature.
 */
package app.auth2

import app.api.ApiHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.BaseResponse
import kotlin.coroutines.Continuation

class SignatureUploader(private val signatureFile: File, completion: Continuation<*>? = null) : suspend () -> Result<BaseResponse> {
    suspend fun upload(): Result<BaseResponse> {
        val requestFile =
            signatureFile.asRequestBody(
                URLConnection.getFileNameMap()
                    .getContentTypeFor("file://" + signatureFile.absolutePath)
                    ?.toMediaType()
            )
        // The file's own name is sent as the part's filename.
        val body = MultipartBody.Part.createFormData("signature", signatureFile.name, requestFile)

        return safeApiCall { ApiHelper.getApi()
            .uploadSignature(body) }
    }

    override suspend fun invoke(): Result<BaseResponse> = upload()
}
