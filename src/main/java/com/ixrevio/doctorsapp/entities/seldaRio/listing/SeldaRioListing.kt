/*
 * Holds the SeldaRio items from key data and the integer under key total, which default to an
 * empty list and 0.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeldaRioListing(
    @SerialName("data")
    var normeLio: ArrayList<SeldaRio> = arrayListOf(),
    @SerialName("total")
    var total: Int = 0
)
