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
