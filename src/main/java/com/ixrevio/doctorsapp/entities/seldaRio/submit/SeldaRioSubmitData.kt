/*
 * Carries a submit reply: message and status text plus the nested patientlab record.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.submit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * patientLab has no default value, so it must always be supplied, even as null.
 */
@Serializable
data class SeldaRioSubmitData(
    var message: String = "",
    var status: String = "",
    @SerialName("patientlab")
    var patientLab: SeldaRioPatientLab?,
)
