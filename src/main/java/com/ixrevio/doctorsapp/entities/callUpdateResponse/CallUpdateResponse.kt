/*
 * Models a call update reply: the JSON "data" object decodes into callUpdateResponseData,
 * alongside the message and status fields.
 */
package com.ixrevio.doctorsapp.entities.callUpdateResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallUpdateResponse(
    @SerialName("data")
    var callUpdateResponseData: CallUpdateResponseData = CallUpdateResponseData(),
    var message: String = "",
    var status: Int = 0
)
