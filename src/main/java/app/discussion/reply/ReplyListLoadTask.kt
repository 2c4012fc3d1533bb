package app.discussion.reply

import com.ixrevio.doctorsapp.entities.discussion.PostCommentsReply
import com.ixrevio.doctorsapp.ui.discussion.reply.PostCommentReplyActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine body launched by ReplyListUpdateHandler: shows the first page of replies in place of
 * the comment's current ones, on the main thread.
 */
class ReplyListLoadTask(
    private val activity: PostCommentReplyActivity,
    private val items: List<PostCommentsReply>,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        activity.runOnUiThread {
            val comment = activity.comment
            if (comment != null) {
                comment.replies = ArrayList(items)
                activity.commentAdapter.notifyItemChanged(0)
            }
        }
        return Unit
    }
}
