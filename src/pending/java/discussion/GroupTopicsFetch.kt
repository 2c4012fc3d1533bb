package discussion

/**
 * Coroutine body extracted from
 * [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getGroupTopics].
 */
internal suspend fun fetchGroupTopics(groupId: Int, currentUserId: String, query: String): com.ixrevio.doctorsapp.entities.discussion.GroupTopicsListResponse {
    val apiService = app.api.DoctorApi.getService()
    // The fourth argument is always an empty string and callers cannot set it.
    return apiService.getGroupTopics(groupId, currentUserId, query, "")
}
