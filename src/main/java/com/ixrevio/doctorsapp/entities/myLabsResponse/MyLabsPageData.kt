/*
 * Holds one decoded page of lab entries, mapping snake_case JSON keys such as current_page and
 * per_page onto camelCase properties.
 */
package com.ixrevio.doctorsapp.entities.myLabsResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyLabsPageData(

    @SerialName("current_page")
    var currentPage: Int = 0,

    @SerialName("data")
    var myLabs: List<MyLab> = emptyList(),

    @SerialName("per_page")
    var perPage: Int = 0,

    var total: Int = 0,

    @SerialName("total_page")
    var totalPage: Int = 0
)
