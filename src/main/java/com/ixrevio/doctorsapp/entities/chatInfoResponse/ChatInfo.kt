/*
 * Holds a chat key and device token decoded with kotlinx.serialization; any missing field falls
 * back to an empty string.
 */
package com.ixrevio.doctorsapp.entities.chatInfoResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatInfo(
    @SerialName("chat_key")
    var chatKey: String = "",
    @SerialName("device_token")
    var deviceToken: String="",

    )
