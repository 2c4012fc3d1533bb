package com.ixrevio.doctorsapp.entities.seldaRio.submit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Nested `patientlab` object of a submitted lab draft. */
@Parcelize
@Serializable
data class SeldaRioPatientLab(
    var id: Int = 0,
    @SerialName("unique_id")
    var uniqueId: String = "",
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("consultation_id")
    var consultationId: Int = 0,
    var attachment: String = "",
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    @SerialName("pdf_image")
    var pdfImage: String = "",
    var laboratory: List<SeldaRioLaboratory>?,

    ) : Parcelable
