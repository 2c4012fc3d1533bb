/*
 * Fetches one page of replies to an article comment; invoke returns the raw response, so
 * exceptions propagate.
 */
package app.timeline

import app.api.ApiHelper

class GetArticleCommentRepliesJob(
    val page: Int,
    val articleId: String,
    val commentId: String,
) {

    suspend operator fun invoke() = run {
        val api = ApiHelper.getService()

        return@run api.getArticleCommentReplies(page, articleId, commentId)
    }
}
