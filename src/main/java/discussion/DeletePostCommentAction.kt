/*
 * Deletes one comment from a post through the API and returns the Retrofit response.
 */
package discussion

import app.api.ApiHelper

class DeletePostCommentAction(
    private val postId: String,
    private val commentId: String,
) : suspend () -> retrofit2.Response<com.ixrevio.doctorsapp.entities.editComment.EditCommentResponse> {
    override suspend fun invoke() = ApiHelper.getApi().deletePostComment(postId, commentId)
}
