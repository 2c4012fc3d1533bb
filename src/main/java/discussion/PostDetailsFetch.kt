/*
 * Requests a post's details by its slug for the current user.
 */
package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getPostDetails].
 */
internal suspend fun fetchPostDetails(postSlug: String, currentUserId: String): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.PostDetailResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // The response is returned as is, leaving success and body checks to the caller.
    return apiService.getPostDetail(postSlug, currentUserId)
}
