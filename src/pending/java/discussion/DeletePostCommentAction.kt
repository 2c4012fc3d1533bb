package discussion

import app.api.ApiHelper

class DeletePostCommentAction(
    private val postId: String,
    private val commentId: String,
) {
    /**
     * Suspends until the delete call returns and yields its result.
     */
    suspend fun invoke() = ApiHelper.getApi().deletePostComment(postId, commentId)
}
