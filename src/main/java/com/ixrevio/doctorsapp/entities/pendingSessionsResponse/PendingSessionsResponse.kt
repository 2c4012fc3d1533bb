/*
 * Wraps one page of pending sessions with the reply's message and status code.
 */
package com.ixrevio.doctorsapp.entities.pendingSessionsResponse

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * When a key is absent, decoding falls back to an empty page, empty message or zero status.
 */
@Serializable
data class PendingSessionsResponse(
    @SerialName("data")
    var pendingSessionsPage: PendingSessionsPage = PendingSessionsPage(),
    var message: String = "",
    var status: Int = 0
)
