package app.timeline

import app.api.ApiHelper

class DeleteArticleCommentJob(
    val articleId: String,
    val commentId: String,
) {

    suspend operator fun invoke() = run {
        val api = ApiHelper.getService()

        // Both arguments are Strings, so swapping articleId and commentId would still compile.
        return@run api.deleteArticleComment(
            articleId, commentId
        )
    }
}
