/*
 * Sends an edited post as a multipart request. The optional attachment becomes a file part, and
 * the message, topic, subject, tag and public flag each become a separate form-data body. invoke
 * must run in a coroutine and returns what editPost returns.
 */
package discussion

import app.api.ApiHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection

class EditPostMessageAction(
    private val attachment: File?,
    private val message: String,
    private val topicId: Int,
    private val subject: String,
    private val tag: String,
    private val isPublic: Boolean
) {
    suspend fun invoke() = run {
        // The content type is looked up from the file name through the JVM's file name map. If no
        // type is found, the part is sent with no media type. A null attachment sends no file
        // part.
        val profileImagePart : MultipartBody.Part? = attachment?.let { file ->
            val contentType = URLConnection.getFileNameMap()
                .getContentTypeFor("file://" + file.absolutePath)
            val requestFile = file.asRequestBody(contentType?.toMediaTypeOrNull())
            MultipartBody.Part.createFormData("profile_image", file.name, requestFile)
        }

        val msgBody = message.toRequestBody(MultipartBody.FORM)
        val topicIdBody = topicId.toString().toRequestBody(MultipartBody.FORM)
        val subjectBody = subject.toRequestBody(MultipartBody.FORM)
        val tagBody = tag.toRequestBody(MultipartBody.FORM)
        // The flag goes out as the text 1 for true and 0 for false.
        val isPublicBody = (if (isPublic) 1 else 0).toString().toRequestBody(MultipartBody.FORM)

        ApiHelper.getApi().editPost(
            profileImagePart,
            msgBody,
            topicIdBody,
            subjectBody,
            tagBody,
            isPublicBody,
        )
    }
}
