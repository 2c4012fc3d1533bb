/*
 * Decodes a laboratories response: the JSON "data" object fills laboratoriesPage, and missing
 * message or status fall back to defaults.
 */
package com.ixrevio.doctorsapp.entities.laboratories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetLaboratoriesResponse(
    @SerialName(value = "data")
    var laboratoriesPage: LaboratoriesPage = LaboratoriesPage(),
    var message: String = "",
    var status: Int = 0
)
