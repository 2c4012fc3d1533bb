/*
 * Creates a discussion post through one multipart API call: an optional file part named
 * profile_image, followed by the title, category, description, tags and anonymous flag, each as a
 * form-encoded text body. The file's media type is guessed from its name. The API result is
 * returned untyped as Any.
 */
package discussion

import app.api.ApiHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection

class CreatePostMessageCoroutine(
    private val file: File?,
    private val title: String,
    private val categoryId: Int,
    private val description: String,
    private val tags: String,
    private val anonymous: Boolean
) {

    suspend fun run(): Any {
        var profilePart: MultipartBody.Part? = null
        // A null file sends a null part, so the post goes out without an image.
        file?.let {
            val fileName = file.name
            // The type comes from the JVM file-name map; an unknown extension gives null, and the
            // body then carries no media type.
            val mimeType = URLConnection.getFileNameMap().getContentTypeFor("file://${it.absolutePath}")
            val requestFile = it.asRequestBody(mimeType?.toMediaType())
            profilePart = MultipartBody.Part.createFormData("profile_image", fileName, requestFile)
        }

        return ApiHelper.getApi().createPost(
            profilePart,
            title.toRequestBody(MultipartBody.FORM),
            categoryId.toString().toRequestBody(MultipartBody.FORM),
            description.toRequestBody(MultipartBody.FORM),
            tags.toRequestBody(MultipartBody.FORM),
            // the flag is sent as 1 or 0
            (if (anonymous) 1 else 0).toString().toRequestBody(MultipartBody.FORM)
        )
    }
}
