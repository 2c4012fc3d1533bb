/*
 * Wraps a decoded response, taking the payload from the "data" key beside message and status.
 */
package com.ixrevio.doctorsapp.entities.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationResponse(
    @SerialName("data")
    var notificationResponseData: NotificationResponseData = NotificationResponseData(),
    var message: String = "",
    var status: Int = 0
)
