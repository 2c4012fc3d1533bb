/*
 * One page of group topics plus paging counts, decoded from snake_case JSON keys.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the defaults: zero counts and an empty list.
 */
@Serializable
data class TopicsData (
    @SerialName("current_page")
    var currentPage: Int=0,
    @SerialName("data")
    val items: List<GroupTopicItem> = emptyList(),
    @SerialName("per_page")
    var perPage: Int=0,
    @SerialName("total")
    var total: Int=0,
    @SerialName("total_page")
    var totalPage: Int=0
)
