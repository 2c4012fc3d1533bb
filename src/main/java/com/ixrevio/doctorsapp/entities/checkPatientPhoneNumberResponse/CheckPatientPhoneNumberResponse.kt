/*
 * Models a patient phone number check reply as serializable fields, each with a default.
 */
package com.ixrevio.doctorsapp.entities.checkPatientPhoneNumberResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "data" maps to patientinfo.
 */
@Serializable
data class CheckPatientPhoneNumberResponse(
    @SerialName("data")
    var patientinfo: PatientInfo = PatientInfo(),
    var message: String = "",
    var status: Int = 0
)
