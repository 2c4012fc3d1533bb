/*
 * Holds the four search sections. With kotlinx.serialization, a section missing from the JSON
 * falls back to a newly built HomeSearchResponseData() instead of failing to decode.
 */
package com.ixrevio.doctorsapp.entities.homeAllSearchResponse

import com.ixrevio.doctorsapp.entities.homeSearchResponse.HomeSearchResponseData
import kotlinx.serialization.Serializable

@Serializable
data class HomeAllSearchResponseData(
    val article: HomeSearchResponseData = HomeSearchResponseData(),
    val group: HomeSearchResponseData = HomeSearchResponseData(),
    val topic: HomeSearchResponseData = HomeSearchResponseData(),
    val doctor: HomeSearchResponseData = HomeSearchResponseData()
)
