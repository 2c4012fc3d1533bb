/*
 * Wraps one page of comment replies; data stays null when absent.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class CommentReplyResponse(
    var data: CommentReplyData? = null,
    var message: String = "",
    var status: Int = 0
)
