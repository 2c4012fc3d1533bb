/*
 * Holds one membership record for a discussion subforum, decoded from JSON whose snake_case keys
 * are mapped to the Kotlin property names, and passable between Android components as a
 * Parcelable.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that omits a key still decodes, yielding an empty string
 * or zero for that field.
 */
@Serializable
@Parcelize
data class TopicMember(
    @SerialName(value = "created_at") val createdAt: String = "",
    @SerialName(value = "deleted_at") val deletedAt: String = "",
    val id: Int = 0,
    @SerialName(value = "subforum_id") val subforumId: Int = 0,
    val type: String = "",
    @SerialName(value = "updated_at") val updatedAt: String = "",
    @SerialName(value = "user_id") val userId: Int = 0
) : Parcelable
