package app.profile

import android.net.Uri
import app.api.ApiHelper
import app.common.toRequestBody
import app.common.FileUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLConnection

/**
 * Sends the edited profile fields, the optional profile picture and the optional
 * documents as a multipart request.
 */
suspend fun submitEditProfile(
    profilePictureFile: File?,
    fullName: String?,
    credentials: String?,
    gender: String?,
    specialization: String?,
    designation: String?,
    about: String?,
    documentUris: List<Uri>?
): DefaultAPIResponse<EditProfile> {
    // imgPart stays null when no picture file is given.
    val imgPart = profilePictureFile?.let {
        val filePart = it.name
        // The content type is looked up from the file name's extension through the JDK file-name
        // map.
        val fileType: String = URLConnection.getFileNameMap().getContentTypeFor("file://${it.absolutePath}")
        MultipartBody.Part.createFormData(
            "profile_picture",
            filePart,
            it.asRequestBody(fileType.toMediaTypeOrNull())
        )
    }
    return ApiHelper.getDoctorApi().editProfile(
        imgPart,
        fullName.toRequestBody(),
        credentials.toRequestBody(),
        gender.toRequestBody(),
        specialization.toRequestBody(),
        designation.toRequestBody(),
        about.toRequestBody(),
        documentUris?.mapIndexed { index, documentUri ->
            val file = FileUtils.getFile(documentUri)
            // Each document gets its own indexed field, documents[0], documents[1] and so on, in
            // list order, and every one is typed multipart/form-data whatever its real type.
            MultipartBody.Part.createFormData(
                "documents[$index]",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }
    )
}
