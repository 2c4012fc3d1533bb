/*
 * Models one page of a paginated timeline response for kotlinx.serialization, mapping snake_case
 * JSON keys to properties that hold the page's timeline entries, page links and counts.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes as zero, an empty string or
 * an empty list.
 */
@Serializable
data class  TimelineResponseData(
    @SerialName("current_page")
    var currentPage : Int = 0,
    @SerialName("data")
    var timelineResponseDataModels : ArrayList<TimelineResponseDataModel> = ArrayList(),
    @SerialName("first_page_url")
    var firstPageUrl : String = "",
    @SerialName("last_page")
    var lastPage : Int = 0,
    @SerialName("last_page_url")
    var lastPageUrl : String = "",
    @SerialName("next_page_url")
    var nextPageUrl : String = "",
    @SerialName("path")
    var path : String = "",
    @SerialName("per_page")
    var perPage : Int = 0,
    @SerialName("prev_page_url")
    var prevPageUrl : String = "",
    @SerialName("total")
    var total : Int = 0
)
