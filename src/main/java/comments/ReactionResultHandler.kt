package comments

import app.common.showActivityToast
import app.network.Result
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse
import com.ixrevio.doctorsapp.ui.discussion.comment.TopicPostCommentActivity

/** The answer to a post reaction: an error is shown; the server's reaction list refreshes the icons. */
class ReactionResultHandler(private val activity: TopicPostCommentActivity) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if (result is Result.Error<*>) {
            activity.showActivityToast(result.message)
        } else if (result is Result.Success<*>) {
            val reactions = (result.body as LikeTopicResponse).data?.reactions ?: return
            activity.post?.reactions = reactions
            activity.refreshInlineSection()
        }
    }
}
