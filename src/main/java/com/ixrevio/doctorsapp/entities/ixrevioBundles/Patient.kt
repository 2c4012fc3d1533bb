/*
 * Holds one patient record for kotlinx.serialization, mapping snake_case serialized keys to
 * camelCase properties.
 */
package com.ixrevio.doctorsapp.entities.ixrevioBundles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the input gets 0 or an empty string.
 */
@Serializable
 data class Patient(
    var id: Int = 0,
    var name: String = "",
    @SerialName("patient_id")
    var patientId: String = "",
    @SerialName("phone_number")
    var phoneNumber: String = "",
    var sex: String = "",
    @SerialName("profile_image")
    var profileImage: String = ""
)
