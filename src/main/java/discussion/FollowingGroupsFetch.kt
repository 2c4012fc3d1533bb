package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getFollowingGroups].
 */
internal suspend fun fetchFollowingGroups(currentPage: Int, pageSize: Int, userId: String, filter: String): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.FollowingGroupResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // Arguments are passed in this order: page, page size, user, filter.
    return apiService.getJoinedTopics(currentPage, pageSize, userId, filter)
}

/**
 * The followed topics of one page as a suspend block for toLiveData; priorityGroup lists the topic
 * ids with unread posts, e.g. "[12, 5]", which the server sends first.
 */
class FollowingGroupsFetch(
    private val page: Int,
    private val doctorId: Int,
    private val search: String,
    private val priorityGroup: String
) : suspend () -> app.network.Result<com.ixrevio.doctorsapp.entities.discussion.FollowingGroupResponse> {
    override suspend fun invoke() = requestResult { app.api.ApiHelper.getApi().getJoinedTopics(page, doctorId, search, priorityGroup) }
}
