/*
 * Wraps a SeldaRioDetail, read from the JSON key data, together with a message and a status code.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeldaRioDetailResponse(
    @SerialName("data")
    var seldaRioDetail: SeldaRioDetail = SeldaRioDetail(),
    var message: String = "",
    var status: Int = 0
)
