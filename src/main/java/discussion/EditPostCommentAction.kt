/*
 * Builds a multipart form with the edited comment text and the doctor mentions, then sends it to
 * update one comment on a post. Invoking it returns the server's Retrofit response.
 */
package discussion

import app.api.ApiHelper
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText
import okhttp3.MultipartBody

class EditPostCommentAction(
    private val comment: String,
    private val mentions: List<MentionTagEditText.DoctorMention>,
    private val postId: String,
    private val commentId: String,
) : suspend () -> retrofit2.Response<com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse> {
    override suspend fun invoke() = run {
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)

            addFormDataPart("comment", comment)

            // Mention number i adds the fields data[i][doctor_id], data[i][start_index] and
            // data[i][end_index]. An empty list sends only the comment field.
            mentions.forEachIndexed { index, mention ->
                addFormDataPart("data[$index][doctor_id]", mention.doctor.id.toString())
                // For example, a mention whose range has first 4 and last 10 goes out with
                // start_index 4 and end_index 9.
                addFormDataPart("data[$index][start_index]", mention.range.first.toString())
                // the server expects an inclusive end index
                addFormDataPart("data[$index][end_index]",  (mention.range.last - 1).toString())
            }
        }
        ApiHelper.getApi().updatePostComment(postId, commentId, body.build())
    }
}
