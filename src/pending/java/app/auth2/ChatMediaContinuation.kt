package app.auth2

import app.api.ApiHelper
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun chatMedia(senderId: String, reciverId: String, file: File): Result<Response> {
    val d = ApiHelper.doctorApi

    // Sender and receiver ids go as plain form text parts.
    val requestBody: RequestBody =
        senderId.toRequestBody(MultipartBody.FORM)
    val reciverBody: RequestBody =
        reciverId.toRequestBody(MultipartBody.FORM)
    // The file part has no media type and uses the "fileObj" field.
    val filePart: MultipartBody.Part =
        MultipartBody.Part.createFormData("fileObj", file.name, file.asRequestBody())
    return d.uploadChatMedia(requestBody, reciverBody, filePart)
}
