package app.auth2

import app.api.ApiHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

class SignatureUploader(private val signatureFile: File) {
    suspend fun upload(): ApiResponse<GeneralMessage> {
        // The MIME type is guessed from the file's extension using the platform's file name map.
        val requestFile =
            signatureFile.asRequestBody(
                URLConnection.getFileNameMap()
                    .getContentTypeFor("file://" + signatureFile.absolutePath)
                    .toMediaType()
            )
        // The part is named "signature" and keeps the file's own name as its filename.
        val body = MultipartBody.Part.createFormData("signature", signatureFile.name, requestFile)

        return ApiHelper.getApi()
            .uploadSignature(body)
    }
}
