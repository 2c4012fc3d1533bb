/*
 * One page of discussion posts, decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys decode to these defaults: zero or an empty list.
 */
@Parcelize
@Serializable
data class DiscussionPostData(
    @SerialName("current_page")
    val currentPage: Int = 0,

    @SerialName("data")
    val items: List<DiscussionPostItem> = listOf(),

    @SerialName("per_page")
    val perPage: Int = 0,

    @SerialName("total")
    val total: Int = 0,

    @SerialName("total_page")
    val totalPage: Int = 0,

) : Parcelable
