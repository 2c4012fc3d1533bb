package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getPostComments].
 */
internal suspend fun fetchPostComments(
    postId: Int,
    page: Int,
    status: String?,
    sortBy: String?,
): com.google.gson.JsonObject {
    val apiService = app.api.DoctorApi.getService()
    // A null status or sortBy is passed through unchanged.
    return apiService.getPostComments(postId, page, status, sortBy)
}
