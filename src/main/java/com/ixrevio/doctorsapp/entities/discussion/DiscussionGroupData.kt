/*
 * Serializable page of FeaturedGroupItems with paging counts and a notification count, every
 * property nullable and mutable.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key data fills items, and the other keys are snake_case forms of the property names.
 */
@Serializable
data class DiscussionGroupData(
    @SerialName(value = "current_page")
    var currentPage: Int?,
    @SerialName(value = "data")
    var items: ArrayList<FeaturedGroupItems>?,
    @SerialName(value = "per_page")
    var perPage: Int?,
    @SerialName(value = "total")
    var total: Int?,
    @SerialName(value = "total_page")
    var totalPage: Int?,
    @SerialName(value = "notifications_count")
    var notificationsCount: Int?
)
