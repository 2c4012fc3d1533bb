/*
 * Wraps a home search reply; since no field has a default, decoding fails unless data, message and
 * status are all present.
 */
package com.ixrevio.doctorsapp.entities.homeSearchResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeSearchResponse(
   @SerialName("data")
   val homeSearchResponseData: HomeSearchResponseData,
   val message: String,
   val status: Int
)
