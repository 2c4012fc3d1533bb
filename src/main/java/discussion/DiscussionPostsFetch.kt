/*
 * Requests one page of a topic's posts for a user.
 */
package discussion

/**
 * Coroutine body extracted from [com.ixrevio.doctorsapp.ui.discussion.DiscussionFormViewModel.getDiscussionPosts].
 */
internal suspend fun fetchDiscussionPosts(topicId: Int, page: Int, userId: String): retrofit2.Response<com.ixrevio.doctorsapp.entities.discussion.DiscussionPostResponse> {
    val apiService = app.api.ApiHelper.getApi()
    // The API takes page before topic id, so the arguments are reordered here.
    return apiService.getTopicPosts(page, topicId, userId)
}
