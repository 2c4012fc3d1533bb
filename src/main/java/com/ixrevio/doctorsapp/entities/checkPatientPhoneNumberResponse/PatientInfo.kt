/*
 * Models the patient record nested in the check reply, where defaults let decoding skip absent
 * keys.
 */
package com.ixrevio.doctorsapp.entities.checkPatientPhoneNumberResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake-case keys map to camelCase properties, and only address accepts null.
 */
@Serializable
data class PatientInfo(
    var email: String = "",
    var gender: Int = 0,
    var id: Int = 0,
    var image: String = "",
    var name: String = "",
    @SerialName("patient_id")
    var patientId: String = "",
    @SerialName("phone_number")
    var phoneNumber: String = "",
    var address: String? = ""
)
