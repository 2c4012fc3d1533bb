/*
 * Models the JSON reply to a call-request lookup, mapping its data, message and status keys onto
 * properties.
 */
package com.ixrevio.doctorsapp.entities.callRequestById

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when any key is missing.
 */
@Serializable
data class CallRequestByIDResponse(
    @SerialName("data")
    var callRequestByIDResponseData: CallRequestByIDResponseData = CallRequestByIDResponseData(),
    @SerialName("message")
    var message: String = "",
    @SerialName("status")
    var status: Int = 0
)
