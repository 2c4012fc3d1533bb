package discussion

import app.api.DoctorApi

class DeletePostCommentAction(
    private val postId: String,
    private val commentId: String,
) {
    /**
     * Suspends until the delete call returns and yields its result.
     */
    suspend fun invoke() = DoctorApi.service.deletePostComment(postId, commentId)
}
