/*
 * Builds a multipart article-creation request and sends it through the DoctorApi from ApiHelper,
 * returning that call's result as Any. Text fields and the two flags go into a name-keyed map of
 * request bodies, and each selected image becomes its own file part.
 */
package app.article

import app.api.ApiHelper
import app.api.DoctorApi
import app.common.toRequestBody
import app.imageselect.SelectedImage
import androidx.core.net.toFile
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.HashMap

public suspend fun createArticle(
  selectedImages: List<SelectedImage>,
  title: String,
  content: String,
  isDraft: Boolean,
  isSensitive: Boolean
): Any {
    val api: DoctorApi = ApiHelper.getDoctorApi()

    val requestBodyMap: HashMap<String, RequestBody> = HashMap()

    requestBodyMap["title"] = title.toRequestBody()
    requestBodyMap["content"] = content.toRequestBody()
    // Booleans are sent as the strings "1" and "0", so isDraft = false sends "0".
    requestBodyMap["is_draft"] = if (isDraft) {
        "1".toRequestBody()
    } else {
        "0".toRequestBody()
    }
    requestBodyMap["is_sensitive"] = if (isSensitive) {
        "1".toRequestBody()
    } else {
        "0".toRequestBody()
    }

    // Each selected image is sent as its own indexed multipart part
    val images: List<MultipartBody.Part> = selectedImages.mapIndexed { index, selectedImage ->
        val imageFile: File = selectedImage.imageUri.toFile()

        // Part names follow list order, so the second image becomes images[1]. toFile requires a
        // file-scheme URI, and the part carries the file's own name.
        MultipartBody.Part.createFormData(
            "images[$index]",
            imageFile.name,
            imageFile.asRequestBody("multipart/form-data".toMediaType())
        )
    }

    return api.createArticle(requestBodyMap, images)
}
