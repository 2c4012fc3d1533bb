/*
 * Holds one patient's details, decoded with kotlinx.serialization from snake_case JSON keys that
 * each @SerialName maps onto a camelCase property.
 */
package com.ixrevio.doctorsapp.entities.allConsultationResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to empty strings or zero, and
 * only phoneNumber is typed to accept null.
 */
@Serializable
data class PatientData(
    @SerialName("birth_date")
    var birthDate: String = "",
    @SerialName("gender")
    var gender: Int = 0,
    @SerialName("id")
    var id: Int= 0,
    @SerialName("name")
    var name: String = "",
    @SerialName("patient_id")
    var patientId: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("phone_number")
    var phoneNumber: String? = "",
)
