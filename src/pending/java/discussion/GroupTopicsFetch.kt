package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getGroupTopics].
 */
internal suspend fun fetchGroupTopics(groupId: Int, currentUserId: String, query: String): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.GroupTopicsResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // The fourth argument is always an empty string and callers cannot set it.
    return apiService.getGroupTopics(groupId, currentUserId, query, "")
}
