/*
 * Patient details from a closed-consultation response, decoded from JSON and made Parcelable so
 * Android components can pass them along.
 */
package com.ixrevio.doctorsapp.entities.closedConsultation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization accepts JSON that omits any key.
 */
@Serializable
@Parcelize
data class ClosedConsultationResponsePatientData(
    var id: Int=0,
    var name: String="",
    @SerialName("patient_id")
    var patientId: String="",
    @SerialName("profile_image")
    var profileImage: String="",
): Parcelable {
}
