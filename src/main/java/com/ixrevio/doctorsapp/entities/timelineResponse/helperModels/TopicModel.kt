/*
 * Holds one topic record as a mutable data class that kotlinx.serialization can encode and decode.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse.helperModels

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding treats each key as optional and fills any missing one
 * with zero or an empty string.
 */
@Serializable
data class TopicModel  (
    var adminId: Int = 0,
    var bannerImage: String = "",
    var createdAt: String = "",
    var description: String = "",
    var forumId: Int = 0,
    var id: Int = 0,
    var image: String = "",
    var isActive: Int = 0,
    var isFollowed: Int = 0,
    var membersCount: Int = 0,
    var name: String = "",
    var postsCount: Int = 0,
    var type: String = "",
    var updatedAt: String = "",
    var groupName: String = ""
)
