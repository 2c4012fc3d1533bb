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
