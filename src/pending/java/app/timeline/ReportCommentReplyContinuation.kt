package app.timeline

import app.api.ApiHelper

internal suspend fun reportCommentReply(
    userId: String,
    replyId: String,
    reason: String,
    block: Boolean
) = run {
    val service = ApiHelper.getService()

    // Passes 2 where reportComment passes 1; block is sent as 1 or 0.
    service.reportContent(
        replyId,
        reason,
        userId,
        2,
        if (block) 1 else 0
    )
}
