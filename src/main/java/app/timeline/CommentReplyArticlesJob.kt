/*
 * Posts a reply to an article comment as a multipart form. Unlike the Result-returning jobs,
 * invoke calls the API without safeApiCall, so any failure propagates to the caller.
 */
package app.timeline

import app.api.ApiHelper
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText

class CommentReplyArticlesJob(
    val commentId: String,
    val userId: String,
    val body: String,
    val userType: String,
    val mentions: ArrayList<MentionTagEditText.DoctorMention>,
) {

    suspend operator fun invoke() = run {
        val requestBody = okhttp3.MultipartBody.Builder().apply {
            setType(okhttp3.MultipartBody.FORM)
            addFormDataPart("comment_id", commentId)
            // userId is sent as doctor_id, and userType as anonymous_id.
            addFormDataPart("doctor_id", userId)
            addFormDataPart("comment", body)
            addFormDataPart("anonymous_id", userType)

            mentions.forEachIndexed { index, doctorMention ->
                addFormDataPart("data[$index][doctor_id]", doctorMention.doctor.id.toString())
                addFormDataPart("data[$index][start_index]", doctorMention.range.first.toString())
                // This uses the same indexing as the comment forms, so range 4..10 sends start 4
                // and end 9.
                addFormDataPart("data[$index][end_index]", (doctorMention.range.last - 1).toString())
            }
        }.build()

        val api = ApiHelper.getService()

        return@run api.replyToArticleComment(requestBody)
    }
}
