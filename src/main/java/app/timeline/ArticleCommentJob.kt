/*
 * Fetches an article's comments, passing the body, user id and user type as further arguments.
 * invoke runs call inside safeApiCall and returns a Result, while call gives the unwrapped
 * response.
 */
package app.timeline

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.articlecomments.ArticleCommentsResponse
import kotlin.coroutines.Continuation

class ArticleCommentJob(
    val articleId: Int,
    val body: String,
    val userId: String,
    val userType: String,
    completion: Continuation<*>? = null,
) : suspend () -> Result<ArticleCommentsResponse> {

    /** Java callers pass the job to toLiveData with a trailing null completion. */
    override suspend fun invoke() = safeApiCall { call() }

    suspend fun call() = run {
        val api = ApiHelper.getService()

        return@run api.getArticleComments(articleId, body, userId, userType)
    }
}
