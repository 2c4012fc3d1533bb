package app.timeline

import app.api.ApiHelper

internal suspend fun likeArticle(
    userId: String,
    articleId: String,
    action: String?
) = run {
    val service = ApiHelper.getService()

    // A null action falls back to "unlike" rather than being sent as null.
    service.likeArticle(articleId, userId, action ?: "unlike")
}

/** The like call as a block for toLiveData; Java passes a trailing null completion. */
class LikeArticleContinuation(
    private val articleId: String,
    private val userId: String,
    private val action: String?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> app.network.Result<com.ixrevio.doctorsapp.entities.likeArticleResponse.LikeArticleResponse> {
    override suspend fun invoke() = app.common.safeApiCall { likeArticle(userId, articleId, action) }
}
