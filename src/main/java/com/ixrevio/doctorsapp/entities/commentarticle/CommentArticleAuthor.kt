/*
 * Author of an article comment, decoded from JSON by kotlinx.serialization.
 */
package com.ixrevio.doctorsapp.entities.commentarticle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * isAdmin and isDoctor keep the JSON's integer values as they are and are never converted to
 * booleans.
 */
@Serializable
data class CommentArticleAuthor(
    var id: String="",
    @SerialName("is_admin")
    var isAdmin: Int=0,
    @SerialName("is_doctor")
    var isDoctor: Int=0,
    var name: String="",
    @SerialName("profile_image")
    var profileImage: String=""
)
