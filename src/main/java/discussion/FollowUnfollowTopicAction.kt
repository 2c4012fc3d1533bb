/*
 * Calls the join-topic endpoint for one topic, passing the given auth token.
 */
package discussion

import app.api.ApiHelper

class FollowUnfollowTopicAction(
    private val topicId: Int,
    private val authToken: String
) {
    suspend fun invoke() = ApiHelper.getApi().joinTopic(topicId, authToken)
}
