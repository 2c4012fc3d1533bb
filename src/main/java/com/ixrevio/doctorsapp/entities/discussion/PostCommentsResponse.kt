/*
 * Wraps comment data with a message and status; missing fields take defaults.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class PostCommentsResponse(
    val data: PostCommentsData = PostCommentsData(),
    val message: String = "",
    val status: Int = 0
)
