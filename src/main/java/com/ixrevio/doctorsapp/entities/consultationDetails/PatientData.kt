/*
 * Holds a patient's identity and profile fields, decoded from snake_case JSON by
 * kotlinx.serialization and passed between Android components as a Parcelable.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON missing a key still decodes, and only dob (birth_date)
 * accepts an explicit null.
 */
@Serializable
@Parcelize
data class PatientData(
    var id: Int = 0,
    var name: String = "",

    @SerialName("patient_id")
    var patientId: String = "",

    @SerialName("profile_image")
    var profileImage: String = "",
    var gender: String = "",

    @SerialName("birth_date")
    var dob: String? = "",

) : Parcelable
