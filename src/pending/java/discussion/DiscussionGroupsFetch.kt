package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getDiscussionGroups].
 */
internal suspend fun fetchDiscussionGroups(groupType: Int, query: String): com.ixrevio.doctorsapp.entities.discussion.DiscussionGroupsListResponse {
    val apiService = app.api.DoctorApi.getService()
    // Request errors are not caught here and reach the caller.
    return apiService.getDiscussionGroups(groupType, query)
}
