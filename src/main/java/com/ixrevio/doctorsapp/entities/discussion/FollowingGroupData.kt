/*
 * One page of followed-group topics decoded from JSON; items may be null, but the page counts have
 * no defaults and must be present.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowingGroupData(
    @SerialName("current_page")
    var currentPage: Int,
    @SerialName("data")
    var items: ArrayList<GroupTopicItem>?,
    @SerialName("per_page")
    var perPage: Int,
    @SerialName("total")
    var total: Int,
    @SerialName("total_page")
    var totalPage: Int
)
