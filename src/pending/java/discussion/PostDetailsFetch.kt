package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getPostDetails].
 */
internal suspend fun fetchPostDetails(postSlug: String, currentUserId: String): com.ixrevio.doctorsapp.entities.discussion.PostDetailsResponse {
    val apiService = app.api.DoctorApi.getService()
    // Request errors are not caught here and reach the caller.
    return apiService.getPostDetail(postSlug, currentUserId)
}
