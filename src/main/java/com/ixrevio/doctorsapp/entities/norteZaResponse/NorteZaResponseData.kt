/*
 * Serializable payload of a numeric consultation status and summary text, read from snake_case
 * JSON keys; absent keys become 0 or empty.
 */
package com.ixrevio.doctorsapp.entities.norteZaResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NorteZaResponseData(
    @SerialName("consultation_status")
    var consultationStatus: Int = 0,
    @SerialName("summary_closed")
    var summaryClosed: String = ""
)
