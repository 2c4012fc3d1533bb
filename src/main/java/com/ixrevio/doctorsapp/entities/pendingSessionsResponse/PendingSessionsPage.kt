/*
 * One page of pending sessions decoded from JSON, with page number, page size and total count
 * beside the list.
 */
package com.ixrevio.doctorsapp.entities.pendingSessionsResponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * A missing key decodes to zero or an empty list; total reads its own key name.
 */
@Serializable
data class PendingSessionsPage(
    @SerialName("current_page")
    var currentPage: Int = 0,
    @SerialName("data")
    var pendingSessions: ArrayList<PendingSession> = arrayListOf(),
    @SerialName("per_page")
    var perPage: Int = 0,
    var total: Int = 0
)
