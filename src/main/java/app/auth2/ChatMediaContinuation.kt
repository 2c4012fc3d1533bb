/*
 * Uploads any chat attachment file between a sender and a receiver as a multipart request, and the
 * server's ChatMediaResponse comes back inside a Result. The wrapper class stores the ids and the
 * file and passes them on when invoked.
 */
package app.auth2

import app.api.ApiHelper
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.firebaseDb.ChatMediaResponse
import kotlin.coroutines.Continuation

suspend fun chatMedia(senderId: String, reciverId: String, file: File): Result<ChatMediaResponse> {
    val d = ApiHelper.doctorApi

    // The sender and receiver ids become form-encoded text parts. They are passed to
    // uploadChatMedia by position, so their order must match its parameters.
    val requestBody: RequestBody =
        senderId.toRequestBody(MultipartBody.FORM)
    val reciverBody: RequestBody =
        reciverId.toRequestBody(MultipartBody.FORM)
    // This has the same shape as the audio upload, but uses the field fileObj and sends the file
    // body with no media type.
    val filePart: MultipartBody.Part =
        MultipartBody.Part.createFormData("fileObj", file.name, file.asRequestBody())
    return safeApiCall { d.uploadChatMedia(requestBody, reciverBody, filePart) }
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class ChatMediaContinuation(private val senderId: String, private val reciverId: String, private val file: File, completion: Continuation<*>? = null) : suspend () -> Result<ChatMediaResponse> {
    override suspend fun invoke(): Result<ChatMediaResponse> = chatMedia(senderId, reciverId, file)
}
