/*
 * Builds a multipart profile edit request and sends it through the doctor API, then exposes it as
 * a suspend function object for callers that need a Result. submitEditProfile turns the optional
 * picture, the text fields and the document Uris into parts. UpdateProfileCall stores its
 * arguments and passes them on in order when invoked.
 */
package app.profile

import android.net.Uri
import app.api.ApiHelper
import app.common.safeApiCall
import app.common.toRequestBody
import app.network.Result
import kotlin.coroutines.Continuation
import files.FileUtils
import com.ixrevio.doctorsapp.entities.profile.ProfileResponse
import retrofit2.Response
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
): Response<ProfileResponse> {
    val imgPart = profilePictureFile?.let {
        val filePart = it.name
        // The content type is guessed only from the file name's extension; when it is unknown,
        // fileType is null and the picture body carries no media type.
        val fileType: String? = URLConnection.getFileNameMap().getContentTypeFor("file://${it.absolutePath}")
        MultipartBody.Part.createFormData(
            "profile_picture",
            filePart,
            it.asRequestBody(fileType?.toMediaTypeOrNull())
        )
    }
    // Each non-null string becomes a request body through toRequestBody, while a null argument is
    // passed on as null.
    return ApiHelper.getDoctorApi().editProfile(
        imgPart,
        fullName?.toRequestBody(),
        credentials?.toRequestBody(),
        gender?.toRequestBody(),
        specialization?.toRequestBody(),
        designation?.toRequestBody(),
        about?.toRequestBody(),
        documentUris?.mapIndexed { index, documentUri ->
            val file = FileUtils.fromUri(documentUri)
            // Parts are named by list position, so the second Uri becomes "documents[1]", and
            // every document is labelled multipart/form-data whatever its real type.
            MultipartBody.Part.createFormData(
                "documents[$index]",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }
    )
}

/** Java callers build it with a trailing null completion and hand it to toLiveData. */
class UpdateProfileCall(
    private val profilePictureFile: File?,
    private val name: String?,
    private val address: String?,
    private val city: String?,
    private val birthDate: String?,
    private val hospitals: String?,
    private val about: String?,
    private val documentUris: List<Uri>?,
    completion: Continuation<*>? = null
) : suspend () -> Result<ProfileResponse> {
    /**
     * The request runs inside safeApiCall, which produces the Result that this invoke returns.
     */
    override suspend fun invoke(): Result<ProfileResponse> = safeApiCall {
        submitEditProfile(profilePictureFile, name, address, city, birthDate, hospitals, about, documentUris)
    }
}
