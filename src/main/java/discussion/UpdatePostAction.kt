package discussion

import app.api.ApiHelper
import com.ixrevio.doctorsapp.entities.BaseResponse

/**
 * Reports a forum post (content_type 3) by reportedBy, optionally blocking its author.
 */
class UpdatePostAction(
    private val postId: String,
    private val description: String,
    private val reportedBy: String?,
    private val blockUser: Boolean,
) : suspend () -> retrofit2.Response<BaseResponse> {
    override suspend fun invoke() = ApiHelper.getApi().reportContent(postId, description, reportedBy, 3, if (blockUser) 1 else 0)
}
