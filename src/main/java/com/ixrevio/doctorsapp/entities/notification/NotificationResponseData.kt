/*
 * Holds one page of decoded notifications, read from the "data" key, with page number, page size
 * and total.
 */
package com.ixrevio.doctorsapp.entities.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationResponseData(
    @SerialName("current_page")
    var currentPage: Int = 0,
    @SerialName("data")
    var notifications: ArrayList<NotificationData> = ArrayList(),
    @SerialName("per_page")
    var perPage: Int = 0,
    var total: Int = 0
)
