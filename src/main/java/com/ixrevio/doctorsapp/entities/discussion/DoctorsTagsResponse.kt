/*
 * Serializable response holding a DoctorData payload, a message and an integer status.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

/**
 * Defaults let kotlinx.serialization decode JSON that omits any of these keys.
 */
@Serializable
data class DoctorsTagsResponse(
    val data: DoctorData = DoctorData(),
    val message: String = "",
    val status: Int = 0
)
