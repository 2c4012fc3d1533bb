/*
 * Deletes one comment, identified by article id and comment id. invoke runs call inside
 * safeApiCall, so the caller gets a Result holding an EditCommentResponse.
 */
package app.timeline

import app.api.ApiHelper
import app.common.safeApiCall
import app.network.Result
import com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse
import kotlin.coroutines.Continuation

class DeleteArticleCommentJob(
    val articleId: String,
    val commentId: String,
    completion: Continuation<*>? = null,
) : suspend () -> Result<EditCommentResponse> {

    /** Java callers pass the job to toLiveData with a trailing null completion. */
    override suspend fun invoke() = safeApiCall { call() }

    suspend fun call() = run {
        val api = ApiHelper.getService()

        return@run api.deleteArticleComment(
            articleId, commentId
        )
    }
}
