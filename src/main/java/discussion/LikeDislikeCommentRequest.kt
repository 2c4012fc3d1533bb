/*
 * Sends a like or unlike for a comment by a user.
 */
package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.likeDislikeComment].
 */
internal suspend fun likeDislikeComment(
    commentId: Int,
    userId: String,
    fromWhich: String?,
): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // A null fromWhich sends "unlike"; any other value, e.g. "like", passes through as given.
    return apiService.likeComment(commentId, userId, fromWhich ?: "unlike")
}
