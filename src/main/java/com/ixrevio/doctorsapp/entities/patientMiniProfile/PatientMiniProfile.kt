/*
 * Holds a patient's name, phone number, profile image and ixrevio id, read from snake_case JSON
 * keys.
 */
package com.ixrevio.doctorsapp.entities.patientMiniProfile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON that lacks a key still decodes and leaves that field as an
 * empty string.
 */
@Serializable
data class PatientMiniProfile(
    var name: String = "",
    @SerialName("phone_number")
    var phoneNumber: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("ixrevio_id")
    var ixrevioId: String = "",
)
