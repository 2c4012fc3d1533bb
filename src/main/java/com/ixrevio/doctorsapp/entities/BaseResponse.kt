/*
 * Decodes a JSON status and message, defaulting each to 0 or empty when the field is absent.
 */
package com.ixrevio.doctorsapp.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(
    @SerialName("status")
    var status: Int = 0,
    @SerialName("message")
    var message: String = ""
) {
    fun messageStr(): String {
        // Whitespace-only messages also count as blank and get the fallback text.
        if (message.isBlank()) {
            return "Unknown error occurred"
        }
        return message
    }
}
