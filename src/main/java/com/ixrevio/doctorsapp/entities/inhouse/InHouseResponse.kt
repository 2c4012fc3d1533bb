/*
 * Wraps an InHouseData payload with a message and a status, and absent JSON keys take the
 * defaults.
 */
package com.ixrevio.doctorsapp.entities.inhouse

import kotlinx.serialization.Serializable

@Serializable
data class InHouseResponse (
    var data: InHouseData = InHouseData(),
    var message: String = "",
    var status: Int = 0
)
