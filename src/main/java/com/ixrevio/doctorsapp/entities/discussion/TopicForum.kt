/*
 * Holds one forum topic record, decoded from JSON through kotlinx.serialization and passed between
 * Android components as a Parcelable that the parcelize plugin generates.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that lacks a key still decodes, leaving 0 or an empty
 * string; is_active stays an Int rather than a Boolean.
 */
@Parcelize
@Serializable
data class TopicForum(
    @SerialName("admin_id")
    val adminId: Int=0,
    @SerialName("banner_image")
    val bannerImage: String="",
    @SerialName("created_at")
    val createdAt: String="",
    @SerialName("deleted_at")
    val deletedAt: String="",
    val id: Int=0,
    val image: String="",
    @SerialName("is_active")
    val isActive: Int=0,
    val name: String="",
    val type: String="",
    @SerialName("updated_at")
    val updatedAt: String=""
):Parcelable
