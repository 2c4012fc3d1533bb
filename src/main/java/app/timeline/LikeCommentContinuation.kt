package app.timeline

import app.api.ApiHelper

internal suspend fun likeComment(
    userId: String,
    commentId: String,
    action: String?
) = run {
    val service = ApiHelper.getService()

    // A null action is sent as "unlike"; comments use likeArticleComment.
    service.likeArticleComment(userId, commentId, action ?: "unlike")
}

/** The comment like call as a block for toLiveData; likeComment's first argument goes out as the comment id. */
class LikeCommentContinuation(
    private val commentId: String,
    private val userId: String,
    private val action: String?,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> app.network.Result<com.ixrevio.doctorsapp.entities.BaseResponse> {
    override suspend fun invoke() = app.common.safeApiCall { likeComment(commentId, userId, action) }
}
