/*
 * Replaces the text and mentions of an existing article comment. call builds a multipart form and
 * sends it along with the article and comment ids as separate arguments. invoke wraps call in
 * safeApiCall to return a Result.
 */
package app.timeline

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse
import kotlin.coroutines.Continuation
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText

class EditArticleCommentJob(
    val comment: String,
    val mentions: MutableList<MentionTagEditText.DoctorMention>,
    val articleId: String,
    val commentId: String,
    completion: Continuation<*>? = null,
) : suspend () -> Result<EditCommentResponse> {

    /** Java callers pass the job to toLiveData with a trailing null completion. */
    override suspend fun invoke() = safeApiCall { call() }

    suspend fun call() = run {

        val requestBody = okhttp3.MultipartBody.Builder().apply {
            setType(okhttp3.MultipartBody.FORM)
            addFormDataPart("comment", comment)

            // An empty mentions list sends only the comment part. Otherwise each mention adds the
            // doctor id, the start and the end, where the end is range.last minus one; for
            // example, 2..7 sends end 6.
            mentions.forEachIndexed { index, doctorMention ->
                addFormDataPart("data[$index][doctor_id]", doctorMention.doctor.id.toString())
                addFormDataPart("data[$index][start_index]", doctorMention.range.first.toString())
                addFormDataPart("data[$index][end_index]", (doctorMention.range.last - 1).toString())
            }
        }.build()

        val api = ApiHelper.getService()

        return@run api.updateArticleComment(
            articleId, commentId, requestBody
        )
    }
}
