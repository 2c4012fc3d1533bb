package requests

import app.network.Result
import com.ixrevio.doctorsapp.entities.discussion.LikeTopicResponse
import discussion.requestResult
import app.api.ApiHelper
import kotlin.coroutines.Continuation

/** A reaction on a forum post, sent by the user; the server's answer comes back as a Result. */
class ReactRequest(
    private val postId: Int,
    private val userId: String,
    private val reaction: String?,
    completion: Continuation<*>?,
) : suspend () -> Result<LikeTopicResponse> {
    override suspend fun invoke(): Result<LikeTopicResponse> =
        requestResult { ApiHelper.getApi().likePost(postId, userId, reaction) }
}
