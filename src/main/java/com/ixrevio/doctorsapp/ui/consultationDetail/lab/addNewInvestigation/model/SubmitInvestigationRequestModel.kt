/*
 * Serializable request body carrying consultation, doctor and patient ids, lab entries and an
 * optional laboratory under snake_case JSON keys.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only uniqueId has no default, so every construction must supply it, even if only as null.
 */
@Serializable
data class SubmitInvestigationRequestModel(
    @SerialName("consultation_id")
    var consultationId: String? = null,
    @SerialName("doctor_id")
    var doctorId: String? = null,
    @SerialName("lab")
    var labs: List<Lab> = listOf(),
    @SerialName("patient_id")
    var patientId: String? = null,
    @SerialName("unique_id")
    var uniqueId: String?,

    @SerialName("laboratory")
    var laboratory : LaboratoryReq? = null

)
