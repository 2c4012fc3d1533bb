/*
 * Requests one page of a post's comments, with a status and sort order that may be null.
 */
package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getPostComments].
 */
internal suspend fun fetchPostComments(
    postId: Int,
    page: Int,
    status: String?,
    sortBy: String?,
): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.PostCommentsResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // The API takes page before post id, so these two are swapped here.
    return apiService.getPostComments(page, postId, status, sortBy)
}
