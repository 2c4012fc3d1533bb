package app.timeline

import app.api.ApiHelper

internal suspend fun reportComment(
    userId: String,
    commentId: String,
    reason: String,
    block: Boolean
) = run {
    val service = ApiHelper.getService()

    // Passes 1 where reportCommentReply passes 2; block is sent as 1 or 0.
    service.reportContent(
        commentId,
        reason,
        userId,
        1,
        if (block) 1 else 0
    )
}
