package app.timeline

/**
 * Timeline actions under the names the topic row's follow button (FollowClickListener) uses.
 */
object TimelineAction {
    /** Follows the topic with this id; onFollowed runs once the server has accepted it. */
    class FollowTopic(topicId: Int, onFollowed: () -> Unit) : TimelineClickEvent.SurveyClick(topicId, onFollowed)
}
