/*
 * Pairs the decoded listing under JSON key data with the response's message and integer status.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.listing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON decode to their defaults: an empty listing, an empty message and
 * status 0.
 */
@Serializable
data class NormeLioListingResponse(
    @SerialName("data")
    var seldaRioListing: SeldaRioListing = SeldaRioListing(),
    @SerialName("message")
    var message: String = "",
    @SerialName("status")
    var status: Int = 0
)
