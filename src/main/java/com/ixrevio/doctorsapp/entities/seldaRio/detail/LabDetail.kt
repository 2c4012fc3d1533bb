/*
 * Holds one record linked to a consultation and a patient, decoded and encoded with
 * kotlinx.serialization, with SerialName mapping snake_case keys onto these properties.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the input become empty strings or zero; only
 * attachment also accepts null.
 */
@Serializable
data class LabDetail(
    var attachment: String? = "",
    @SerialName("consultation_id")
    var consultationId: Int = 0,
    @SerialName("created_at")
    var createdAt: String = "",
    var id: Int = 0,
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("pdf_image")
    var pdfImage: String = "",
    @SerialName("unique_id")
    var uniqueId: String = "",
    @SerialName("updated_at")
    var updatedAt: String = ""
)
