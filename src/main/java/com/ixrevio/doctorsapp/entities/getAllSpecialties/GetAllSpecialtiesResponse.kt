/*
 * Top-level reply to the specialties request; its payload is read from the JSON key "data" rather
 * than the property name.
 */
package com.ixrevio.doctorsapp.entities.getAllSpecialties

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetAllSpecialtiesResponse(
    @SerialName("data")
    var specialtiesData: SpecialtiesData = SpecialtiesData(),
    var message: String = "",
    var status: Int = 0
)
