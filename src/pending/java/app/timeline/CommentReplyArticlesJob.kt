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
        val requestBody = wl.u_2.a_2(0).apply {
            c(wl.u_2.f)
            a("comment_id", commentId)
            // userId is sent under doctor_id and userType under anonymous_id.
            a("doctor_id", userId)
            a("comment", body)
            a("anonymous_id", userType)

            // Each mention adds three indexed fields. end_index is range.last minus one, so 4..10
            // is sent as start 4, end 9.
            mentions.forEachIndexed { index, doctorMention ->
                a("data[$index][doctor_id]", doctorMention.doctor.id.toString())
                a("data[$index][start_index]", doctorMention.range.first.toString())
                a("data[$index][end_index]", (doctorMention.range.last - 1).toString())
            }
        }.b()

        val api = ApiHelper.getService()

        return@run api.replyToArticleComment(requestBody)
    }
}
