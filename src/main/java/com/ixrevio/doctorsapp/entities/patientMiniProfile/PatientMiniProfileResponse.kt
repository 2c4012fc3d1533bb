/*
 * Wraps a patient mini profile with a message and a numeric status.
 */
package com.ixrevio.doctorsapp.entities.patientMiniProfile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "data" fills patientMiniProfile, and missing keys fall back to an empty profile and
 * status 0.
 */
@Serializable
data class PatientMiniProfileResponse(
    var message: String = "",
    var status: Int = 0,
    @SerialName("data")
    var patientMiniProfile: PatientMiniProfile = PatientMiniProfile(),
)
