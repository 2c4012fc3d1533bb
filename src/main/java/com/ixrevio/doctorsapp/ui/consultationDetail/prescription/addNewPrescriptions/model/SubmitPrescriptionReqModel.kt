/*
 * Holds consultation, doctor and patient ids, a unique id and a list of drug entries, serialized
 * by kotlinx.serialization under snake_case JSON keys.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so every key is required when decoding, and both the list and its
 * elements may be null.
 */
@Serializable
data class SubmitPrescriptionReqModel(
    @SerialName("consultation_id")
    var consultationId: String?,
    @SerialName("doctor_id")
    var doctorId: String?,
    @SerialName("drug")
    var drug: List<SubmitMedicineCustomModel?>?,
    @SerialName("patient_id")
    var patientId: String?,
    @SerialName("unique_id")
    var uniqueId: String?
)
