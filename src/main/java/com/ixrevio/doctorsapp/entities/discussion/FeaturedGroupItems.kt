/*
 * Holds one featured discussion group that kotlinx.serialization decodes from snake_case JSON
 * keys, and that is Parcelable so Android components can pass it in a Bundle.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to zero or an empty string;
 * isActive stays an Int rather than a Boolean.
 */
@Serializable
@Parcelize
data class FeaturedGroupItems(
    var id: Int = 0,
    @SerialName("admin_id")
    var adminId: Int = 0,
    var name: String = "",
    var image: String = "",
    @SerialName("is_active")
    var isActive: Int = 0,
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    @SerialName("deleted_at")
    var deletedAt: String = "",
    @SerialName("posts_count")
    var postsCount: Int = 0,
    @SerialName("members_count")
    var membersCount: Int = 0,
    @SerialName("banner_image")
    var bannerImage: String = "",
    var type: String = "",
    var description: String = "",
) : Parcelable
