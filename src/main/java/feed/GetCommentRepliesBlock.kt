/*
 * Fetches one page of a comment's replies when invoked, passing page, commentId and userId
 * unchanged to the service and returning its Result through safeApiCall.
 */
package feed

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentRepliesResponse
import kotlin.coroutines.Continuation

/**
 * One page of the replies of a comment, for the given doctor.
 */
class GetCommentRepliesBlock(private val page: Int, private val commentId: String, private val userId: String, completion: Continuation<*>? = null) : suspend () -> Result<ArticleCommentRepliesResponse> {
    /**
     * The completion argument is not kept, so each invoke makes a fresh request.
     */
    override suspend fun invoke(): Result<ArticleCommentRepliesResponse> =
        safeApiCall { ApiHelper.getService().getArticleCommentReplies(page, commentId, userId) }
}
