/*
 * Holds one discussion post that kotlinx.serialization decodes from JSON, with SerialName mapping
 * the snake_case keys. Parcelable lets it travel in a Bundle or Intent.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to 0 or an empty string. isActive and
 * isLiked stay Int flags, not Boolean.
 */
@Parcelize
@Serializable
data class TopicPost(
    @SerialName("admin_id")
    val adminId: Int = 0,
    @SerialName("created_at")val createdAt: String = "",
    @SerialName("deleted_at")val deletedAt: String = "",
    val description: String = "",
    val id: Int = 0,
    @SerialName("is_active")val isActive: Int = 0,
    @SerialName("is_liked")val isLiked: Int = 0,
    @SerialName("profile_image")val profileImage: String = "",
    @SerialName("subforum_id")val subforumId: Int = 0,
    val title: String = "",
    @SerialName("updated_at")val updatedAt: String = "",
    @SerialName("user_id")val userId: Int = 0
) : Parcelable
