package com.ixrevio.doctorsapp.entities.country

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "data" maps to countries; every field has a default, so absent keys decode.
 */
@Serializable
data class CountryResponse(
    @SerialName("data")
    var countries: List<CountryItem> = listOf(),
    var message: String = "",
    var status: Int = 0
)
