package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getFollowingGroups].
 */
internal suspend fun fetchFollowingGroups(currentPage: Int, pageSize: Int, userId: String, filter: String): com.ixrevio.doctorsapp.entities.discussion.FollowingGroupsResponse {
    val apiService = app.api.DoctorApi.getService()
    // Arguments are passed in this order: page, page size, user, filter.
    return apiService.getJoinedTopics(currentPage, pageSize, userId, filter)
}
