/*
 * Requests discussion groups of one type that match a query.
 */
package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getDiscussionGroups].
 */
internal suspend fun fetchDiscussionGroups(groupType: Int, query: String): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.DiscussionGroupsResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // The raw response is returned; status and body checks fall to the caller.
    return apiService.getDiscussionGroups(groupType, query)
}
