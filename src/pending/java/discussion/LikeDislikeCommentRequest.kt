package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.likeDislikeComment].
 */
internal suspend fun likeDislikeComment(
    commentId: Int,
    userId: String,
    fromWhich: String?,
): com.google.gson.JsonObject {
    val apiService = app.api.ApiHelper.getApi()
    // A null fromWhich is sent as "unlike", so the request always gets a value.
    return apiService.likeComment(commentId, userId, fromWhich ?: "unlike")
}
