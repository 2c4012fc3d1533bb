package discussion

import app.api.ApiHelper

class GetCommentRepliesAction(
    private val postId: Int,
    private val page: Int,
    private val parentId: String
) {
    /**
     * Fetches one page of replies to the comment whose id is parentId.
     */
    suspend fun invoke() = ApiHelper.getApi().getCommentReplies(postId, page, parentId)
}
