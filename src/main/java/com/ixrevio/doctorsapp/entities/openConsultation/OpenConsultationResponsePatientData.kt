/*
 * Holds patient fields decoded from snake_case JSON keys; any missing field falls back to its
 * default, and Parcelable lets the object be passed between Android components.
 */
package com.ixrevio.doctorsapp.entities.openConsultation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OpenConsultationResponsePatientData(
    var id: Int = 0,
    var name: String = "",
    @SerialName("patient_id")
    var patientId: String = "",
    @SerialName("profile_image")
    var profileImage: String = ""
) : Parcelable
