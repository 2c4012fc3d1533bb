package app.discussion.reply

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the first page of replies in place of the comment's current ones, on the main thread.
 */
class ReplyListLoadTask(
    private val activity: PostCommentReplyActivity,
    private val items: List<PostCommentsReply>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            val comment = activity.comment ?: return@withContext
            comment.replies = ArrayList(items)
            activity.commentAdapter.notifyItemChanged(0)
        }
    }
}
