/*
 * Holds the call update payload, mapping snake_case JSON keys to camelCase fields, with empty or
 * zero defaults for absent keys.
 */
package com.ixrevio.doctorsapp.entities.callUpdateResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CallUpdateResponseData(
    @SerialName("channel_token")
    var channelToken: String = "",
    @SerialName("request_id")
    var requestId: Int = 0,
    var status: String = ""
)
