/*
 * Sends a reply to a comment as a multipart form that carries the comment id, doctor id, text and
 * mention fields. Because it implements a suspend function type, callers invoke it directly, and
 * it returns the typed Retrofit response of the reply call.
 */
package discussion

import app.api.ApiHelper
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText
import okhttp3.MultipartBody

class AddReplyCoroutine(
    private val commentId: String,
    private val doctorId: String,
    private val comment: String,
    private val mentions: ArrayList<MentionTagEditText.DoctorMention>
) : suspend () -> retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.ReplyCommentResponse> {

    override suspend fun invoke(): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.ReplyCommentResponse> {

        val multiPart = MultipartBody.Builder()
        multiPart.setType(MultipartBody.FORM)
        multiPart.addFormDataPart("comment_id", commentId)
        multiPart.addFormDataPart("doctor_id", doctorId)
        multiPart.addFormDataPart("comment", comment)

        // Mentions are numbered from 0 in list order, so the server gets data[0], data[1] and so
        // on, in the order the user tagged them.
        mentions.forEachIndexed { i, doctorMention ->
            multiPart.addFormDataPart("data[$i][doctor_id]", "${doctorMention.doctor.id}")
            multiPart.addFormDataPart("data[$i][start_index]", "${doctorMention.range.start}")
            // Range 4..9 sends start_index 4 and end_index 8.
            multiPart.addFormDataPart("data[$i][end_index]", "${doctorMention.range.last - 1}")
        }


        return ApiHelper.getApi().replyToComment(multiPart.build())
    }
}
