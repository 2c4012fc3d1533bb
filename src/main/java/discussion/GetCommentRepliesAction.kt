/*
 * Fetches one page of replies under a parent comment on a post. Invoking it returns the Retrofit
 * response.
 */
package discussion

import app.api.ApiHelper

class GetCommentRepliesAction(
    private val postId: Int,
    private val page: Int,
    private val parentId: String
) : suspend () -> retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.CommentReplyResponse> {
    override suspend fun invoke() = ApiHelper.getApi().getCommentReplies(postId, page, parentId)
}
