/*
 * Holds one patient's profile decoded from snake_case JSON keys and passes it between Android
 * components as a Parcelable. Keys missing from the JSON keep their defaults of empty strings or
 * zero.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse.helperModels

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key online_status is read into the property named status, so Kotlin code and the JSON
 * use different names for this field.
 */
@Parcelize
@Serializable
data class PatientData(
    @SerialName("birth_date") var birthDate: String = "",
    @SerialName("country_name") var countryName: String = "",
    var gender: Int = 0,
    var id: Int = 0,
    var name: String = "",
    @SerialName("online_status") var status: Int = 0,
    @SerialName("patient_id") var patientId: String = "",
    @SerialName("phone_number") var phoneNumber: String ="" ,
    @SerialName("profile_image") var profileImage: String = ""
) : Parcelable
