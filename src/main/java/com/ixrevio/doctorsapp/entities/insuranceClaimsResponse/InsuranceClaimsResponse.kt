/*
 * The claims reply envelope: the JSON "data" object decodes into page, beside the message and
 * status.
 */
package com.ixrevio.doctorsapp.entities.insuranceClaimsResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so any key missing from the JSON decodes as an empty page, an empty
 * message or status 0.
 */
@Serializable
data class InsuranceClaimsResponse(
    @SerialName("data")
    var page: InsuranceClaimsResponsePage = InsuranceClaimsResponsePage(),
    @SerialName("message")
    var message: String = "",
    @SerialName("status")
    var status: Int = 0
)
