/*
 * A serializable model for one home-search result, with fields for posts, forums or groups, and
 * doctor profiles; snake_case JSON keys map to properties through SerialName, and every property
 * has a default so missing keys decode without error. Transient properties are skipped by
 * serialization, keep their defaults on decode, and can only be set in code. formattedCreateDate
 * turns createdAt into a day with an English ordinal suffix.
 */
package com.ixrevio.doctorsapp.entities.homeSearchResponse

import app.common.formatDateDefaultZone
import app.common.parseDateSafely
import com.ixrevio.doctorsapp.ui.globalSearch.SearchCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * kotlinx.serialization requires each Transient property to have a default value, which these four
 * supply.
 */
@Serializable
data class HomeSearchItem(
    @Transient
    val isHeader : Boolean = false,
    @Transient
    val showShowMore : Boolean = false,
    @Transient
    val searchType : SearchCategory = SearchCategory.AllCategory.INSTANCE,
    @Transient
    val headerName : String = "",
    val author: Author = Author(),
    @SerialName("banner_images")
    val bannerImages: ArrayList<String> = arrayListOf(),
    val content: String = "",
    @SerialName("created_at")
    val createdAt: String = "",
    val id: Int = 0,
    @SerialName("is_active")
    val isActive: Int = 0,
    @SerialName("is_draft")
    val isDraft: Int = 0,
    @SerialName("is_liked")
    val isLiked: Int = 0,
    @SerialName("is_read")
    val isRead: Int = 0,
    val link: String = "",
    @SerialName("priority_no")
    val priorityNo: Int = 0,
    @SerialName("thumb_images")
    val thumbImages: String = "",
    val title: String = "",
    val type: String = "",
    @SerialName("updated_at")
    val updatedAt: String = "",

    @SerialName("admin_id")
    val adminId: Int = 0,
    @SerialName("posts_count")
    val postsCount: Int = 0,
    @SerialName("members_count")
    val membersCount: Int = 0,
    val name: String = "",
    val image: String = "",
    @SerialName("deleted_at")
    val deletedAt: String = "",
    @SerialName("banner_image")
    val bannerImage: String = "",
    @SerialName("forum_id")
    val forumId: Int = 0,
    val description: String = "",
    @SerialName("group_name")
    val groupName: String = "",

    @SerialName("is_join")
    val isJoin: Int = 0,
    @SerialName("is_followed")
    val isFollowed: Int = 0,

    @SerialName("profile_image")
    val profileImage: String = "",
    val specialities: List<String> = listOf(),
    @SerialName("consultated_count")
    var consultatedCount: Int = 0,
    var experience: Int = 0,
    var lat: String = "",
    var lng: String = "",
    @SerialName("online_status")
    var onlineStatus: Int = 0,
    var ratings: String = "",
    var reviews: Int = 0
){
    // Picks a suffix from the day number's last digits, then formats the full date with that
    // suffix quoted as a literal. For example, 21 gives "21st", 11 gives "11th" and 22 gives
    // "22nd".
    fun formattedCreateDate(): String {
        // A blank timestamp yields an empty string without trying to parse it.
        if (createdAt.isBlank()) return ""
        // The "d" pattern has no leading zero, so the endsWith checks see the real day digits.
        val date = createdAt.parseDateSafely().formatDateDefaultZone("d")
        val newFormat = if (date.endsWith("1") && !date.endsWith("11")) {
            "d'st' MMMM yyyy"
        } else if (date.endsWith("2") && !date.endsWith("12")) {
            "d'nd' MMMM yyyy"
        } else if (date.endsWith("3") && !date.endsWith("13")) {
            "d'rd' MMMM yyyy"
        } else {
            "d'th' MMMM yyyy"
        }
        // Parses createdAt again and renders the day, suffix, full month name and four-digit year.
        return createdAt.parseDateSafely().formatDateDefaultZone(newFormat)
    }
}
