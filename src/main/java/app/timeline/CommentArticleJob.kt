/*
 * Posts a new article comment as a multipart form with the article id, the text, the doctor id and
 * one indexed group per mention. invoke wraps call in safeApiCall to return a Result.
 */
package app.timeline

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.commentarticle.CommentArticleResponse
import kotlin.coroutines.Continuation
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText

class CommentArticleJob(
    val articleId: String,
    val comment: String,
    val doctorId: String,
    val mentions: ArrayList<MentionTagEditText.DoctorMention>,
    completion: Continuation<*>? = null,
) : suspend () -> Result<CommentArticleResponse> {

    /** Java callers pass the job to launchLiveData with a trailing null completion. */
    override suspend fun invoke() = safeApiCall { call() }

    suspend fun call() = run {
        val requestBody = okhttp3.MultipartBody.Builder().apply {
            setType(okhttp3.MultipartBody.FORM)
            addFormDataPart("article_id", articleId)
            addFormDataPart("comment", comment)
            addFormDataPart(
                "doctor_id", doctorId
            )

            // Mentions become data[0][...], data[1][...] and so on in list order, each holding the
            // mentioned doctor's id and the start and end index.
            mentions.forEachIndexed { index, doctorMention ->
                addFormDataPart("data[$index][doctor_id]", doctorMention.doctor.id.toString())
                addFormDataPart("data[$index][start_index]", doctorMention.range.first.toString())
                // The end index sent is range.last minus one, so a mention with range 4..10 sends
                // start 4 and end 9.
                addFormDataPart("data[$index][end_index]", (doctorMention.range.last - 1).toString())
            }
        }.build()

        val api = ApiHelper.getService()

        return@run api.commentOnArticle(requestBody)
    }
}
