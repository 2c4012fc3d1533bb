package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a comment's replies; the "data" key fills items.
 */
@Serializable
data class CommentReplyData(
    @SerialName(value = "current_page")
    var currentPage: Int? = null,
    @SerialName(value = "data")
    var items: ArrayList<PostCommentsReply>? = null,
    @SerialName(value = "total_page")
    var totalPage: Int? = null
)
