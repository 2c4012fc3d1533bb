package discussion

import app.api.DoctorApi

class GetCommentRepliesAction(
    private val postId: Int,
    private val page: Int,
    private val parentId: String
) {
    /**
     * Fetches one page of replies to the comment whose id is parentId.
     */
    suspend fun invoke() = DoctorApi.service.getCommentReplies(postId, page, parentId)
}
