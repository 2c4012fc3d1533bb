package feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.api.ApiHelper
import app.common.safeApiCall
import app.common.toLiveData
import app.network.Result
import app.timeline.CommentReplyArticlesJob
import com.ixrevio.doctorsapp.App
import com.ixrevio.doctorsapp.entities.articlecomments.AddReplyArticleResponse
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse
import com.ixrevio.doctorsapp.entities.timelineResponse.FeedDetailResponse
import com.ixrevio.doctorsapp.ui.comment.doctorTagging.MentionTagEditText

/**
 * Calls of the reply screen: the article with its comments, posting a reply, deleting the comment.
 */
class FeedViewModel : ViewModel() {
    companion object {
        @JvmStatic
        fun getArticleComments(articleId: String, userId: String): LiveData<Result<FeedDetailResponse>> =
            toLiveData { safeApiCall { ApiHelper.getService().getArticleDetail(articleId, userId) } }

        @JvmStatic
        fun postReply(articleId: String, commentId: String, comment: String, mentions: ArrayList<MentionTagEditText.DoctorMention>): LiveData<Result<AddReplyArticleResponse>> {
            // The reply is sent for the signed-in doctor; "NULL" is the anonymous id the reply screen sends.
            val userId = (ApiHelper.appRef?.get()?.applicationContext as App).userId
            return toLiveData { safeApiCall { CommentReplyArticlesJob(commentId, userId, comment, "NULL", mentions)() } }
        }

        @JvmStatic
        fun deleteComment(articleId: String, commentId: String): LiveData<Result<EditCommentResponse>> =
            toLiveData { safeApiCall { ApiHelper.getService().deleteArticleComment(articleId, commentId) } }
    }
}
