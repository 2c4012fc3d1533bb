package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One page of a post's comments; the "data" key fills items.
 */
@Serializable
data class PostCommentsData(
    @SerialName(value = "current_page")
    var currentPage: Int? = null,
    @SerialName(value = "data")
    var items: ArrayList<PostCommentsItem>? = null,
    @SerialName(value = "per_page")
    var perPage: Int? = null,
    @SerialName(value = "total")
    var total: Int? = null,
    @SerialName(value = "total_page")
    var totalPage: Int? = null
)
