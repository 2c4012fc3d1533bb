/*
 * Wraps a ChatInfo read from the "data" key together with a message and status code; missing
 * fields use the defaults.
 */
package com.ixrevio.doctorsapp.entities.chatInfoResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatInfoResponse(
    @SerialName("data")
    var chatInfo: ChatInfo = ChatInfo(),
    var message: String = "",
    var status: Int = 0
)
