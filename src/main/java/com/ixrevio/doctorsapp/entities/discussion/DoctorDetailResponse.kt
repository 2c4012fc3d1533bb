/*
 * Wraps a doctor-detail reply; data, message and status each default to null.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class DoctorDetailResponse(
    val data: DoctorDetailData? = null,
    val message: String? = null,
    val status: Int? = null
)
