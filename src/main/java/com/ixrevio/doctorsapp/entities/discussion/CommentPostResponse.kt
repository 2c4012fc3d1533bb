package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

/**
 * The new comment comes back in data.
 */
@Serializable
data class CommentPostResponse(
    var data: PostCommentsItem = PostCommentsItem(),
    var message: String = "",
    var status: Int = 0
)
