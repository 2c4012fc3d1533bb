package discussion

import app.api.ApiHelper
import com.ixrevio.doctorsapp.entities.BaseResponse

/**
 * Reports a forum comment (content_type 1) or reply (content_type 2) by reportedBy, optionally
 * blocking its author.
 */
class UpdateContentAction(
    private val contentId: String,
    private val description: String,
    private val reportedBy: String?,
    private val isComment: Boolean,
    private val blockUser: Boolean,
) : suspend () -> retrofit2.Response<BaseResponse> {
    override suspend fun invoke() = ApiHelper.getApi().reportContent(
        contentId,
        description,
        reportedBy,
        if (isComment) 1 else 2,
        if (blockUser) 1 else 0
    )
}
