/*
 * Models one patient lab record for kotlinx.serialization, mapping snake_case JSON keys onto
 * properties and nesting a LabDetail under the patient_lab key.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.detail

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Every property has a default, so absent keys decode to empty strings, zeros or a new LabDetail;
 * only paymentStatus also accepts an explicit null.
 */
@Serializable
data class PatientLab(
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("deleted_at")
    var deletedAt: String = "",
    var id: Int = 0,
    @SerialName("patient_drafts_id")
    var patientDraftsId: Int = 0,
    @SerialName("patient_lab")
    var labDetail: LabDetail = LabDetail(),
    @SerialName("patient_laboratory_id")
    var patientLaboratoryId: Int = 0,
    @SerialName("payment_status")
    var paymentStatus: Int? = 0,
    @SerialName("updated_at")
    var updatedAt: String = ""
)
