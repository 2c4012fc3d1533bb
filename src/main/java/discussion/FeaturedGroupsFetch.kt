package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getFeaturedGroups].
 */
internal suspend fun fetchFeaturedGroups(): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupsResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // Takes no arguments. Request errors are not caught and reach the caller.
    return apiService.getFeaturedGroups()
}

/** The featured groups as a request block, for forumLiveData. */
class FeaturedGroupsFetch : suspend () -> retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.FeaturedGroupsResponse> {
    override suspend fun invoke() = fetchFeaturedGroups()
}
