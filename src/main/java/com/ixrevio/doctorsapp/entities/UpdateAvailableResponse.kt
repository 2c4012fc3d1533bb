/*
 * Decodes status and is_force_update as integers, each defaulting to 0 when the JSON omits it.
 */
package com.ixrevio.doctorsapp.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateAvailableResponse(
    @SerialName("status")
    var status: Int = 0,
    @SerialName("is_force_update")
    var isForceUpdate: Int = 0
)
