package app.timeline

import app.api.ApiHelper

class ArticleCommentJob(
    val articleId: Int,
    val body: String,
    val userId: String,
    val userType: String,
) {

    suspend operator fun invoke() = run {
        val api = ApiHelper.getService()

        // Arguments are positional, so their order must match getArticleComments.
        return@run api.getArticleComments(articleId, body, userId, userType)
    }
}
