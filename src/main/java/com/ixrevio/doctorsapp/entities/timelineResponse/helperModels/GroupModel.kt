/*
 * Immutable serializable record of a group's fields, including its Topic list. Every property has
 * a default, so keys missing from decoded input fall back to zero, an empty string or an empty
 * list.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse.helperModels

import com.ixrevio.doctorsapp.entities.timelineResponse.Topic
import kotlinx.serialization.Serializable

@Serializable
data class GroupModel(
    val adminId: Int = 0,
    val bannerImage: String = "",
    val createdAt: String = "",
    val id: Int = 0,
    val image: String = "",
    val isActive: Int = 0,
    val isFollowed: Int = 0,
    val membersCount: Int = 0,
    val name: String = "",
    val postsCount: Int = 0,
    val topics: ArrayList<Topic> = arrayListOf(),
    val type: String = "",
    val updatedAt: String = ""
)
