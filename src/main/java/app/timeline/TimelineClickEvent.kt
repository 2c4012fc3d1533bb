package app.timeline

import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel
import com.ixrevio.doctorsapp.entities.timelineResponse.Topic
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.GroupModel
import com.ixrevio.doctorsapp.entities.timelineResponse.helperModels.TopicModel

/**
 * What a timeline row reports to TimelineFragment; each case carries what the fragment's handler
 * reads.
 */
sealed class TimelineClickEvent : TimelineEvent() {
    /** callback restores the row (position, model, index) when the like is refused. */
    class LikeClick(
        val model: TimelineResponseDataModel,
        val reaction: String,
        val position: Int,
        val index: Int,
        val callback: (Int, TimelineResponseDataModel, Int) -> Unit,
    ) : TimelineClickEvent()

    class ArticleClick(val model: TimelineResponseDataModel) : TimelineClickEvent()
    class ArticleCommentClick(val model: TimelineResponseDataModel) : TimelineClickEvent()
    class GroupClick(val topic: Topic, val groupName: String) : TimelineClickEvent()
    class GroupNameClick(val model: TopicModel) : TimelineClickEvent()
    class GroupTopicClick(val model: GroupModel) : TimelineClickEvent()

    /** position is the topic id sent to joinTopic; onJoined runs after a successful join. */
    open class SurveyClick(val position: Int, val onJoined: () -> Unit) : TimelineClickEvent()
    class ShareArticleClick(val model: TimelineResponseDataModel) : TimelineClickEvent()

    /** Translate the article title at position. */
    class FeedbackClick(val model: TimelineResponseDataModel, val position: Int) : TimelineClickEvent()
    class ProfileDialogClick(val userName: String, val verifiedDate: String) : TimelineClickEvent()
    object RetryClick : TimelineClickEvent()
}
