/*
 * Sends a new comment on a post as a multipart form: the post, doctor and comment text, followed
 * by one indexed group of fields per doctor mention. The result of the comment-post API call is
 * returned untyped as Any.
 */
package discussion

import app.api.ApiHelper
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText
import okhttp3.MultipartBody

class AddCommentCoroutine(
    private val postId: String,
    private val doctorId: String,
    private val comment: String,
    private val mentions: ArrayList<MentionTagEditText.DoctorMention>
) {

    suspend fun run(): Any {

        val multiPart = MultipartBody.Builder()
        multiPart.setType(MultipartBody.FORM)
        multiPart.addFormDataPart("post_id", postId)
        multiPart.addFormDataPart("doctor_id", doctorId)
        multiPart.addFormDataPart("comment", comment)

        // Mention i becomes data[i][doctor_id], data[i][start_index] and data[i][end_index]; an
        // empty list sends only the three base fields.
        mentions.forEachIndexed { i, doctorMention ->
            multiPart.addFormDataPart("data[$i][doctor_id]", "${doctorMention.doctor.id}")
            multiPart.addFormDataPart("data[$i][start_index]", "${doctorMention.range.start}")
            // The end is one less than the range's last value, e.g. 4..9 sends start 4 and end 8.
            multiPart.addFormDataPart("data[$i][end_index]", "${doctorMention.range.last - 1}")
        }

        return ApiHelper.getApi().commentPost(multiPart.build())


    }
}
