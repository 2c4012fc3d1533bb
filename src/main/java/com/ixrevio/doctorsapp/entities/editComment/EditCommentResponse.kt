/*
 * Decodes an edit-comment reply whose JSON "data" object becomes CommentData, next to message and
 * status, each with a default when absent.
 */
package com.ixrevio.doctorsapp.entities.editComment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EditCommentResponse (
    @SerialName("data")
    var commentData: CommentData = CommentData(),
    var message: String = "",
    var status: Int = 0
)
