/*
 * Serializable reply-comment result; every field has a default, so missing keys decode to empty
 * values.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class ReplyCommentResponse(
    var data: PostCommentsReply = PostCommentsReply(),
    var message: String = "",
    var status: Int = 0
)
