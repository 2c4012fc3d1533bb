package discussion

import app.api.DoctorApi

class FollowUnfollowTopicAction(
    private val topicId: Int,
    private val authToken: String
) {
    /**
     * The same call serves both following and unfollowing.
     */
    suspend fun invoke() = DoctorApi.service.joinTopic(topicId, authToken)
}
