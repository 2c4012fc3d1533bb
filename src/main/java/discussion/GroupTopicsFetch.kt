package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getGroupTopics].
 */
internal suspend fun fetchGroupTopics(page: Int, groupId: String, currentUserId: String, query: String): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.GroupTopicsResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // An empty query lists all the group's topics.
    return apiService.getGroupTopics(page, groupId, currentUserId, query)
}
