/*
 * Carries an edited comment's text and its edited_at value, both empty strings when absent.
 */
package com.ixrevio.doctorsapp.entities.editComment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommentData (
    var comment: String ="",
    @SerialName("edited_at")
    var editedAt: String =""
)
