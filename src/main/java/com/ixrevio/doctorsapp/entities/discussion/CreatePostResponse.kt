/*
 * Serializable reply holding a DiscussionPostItem, a message and a status, each nullable.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class CreatePostResponse(
    var data: DiscussionPostItem?,
    var message: String?,
    var status: Int?
)
