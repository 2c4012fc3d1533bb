/*
 * Models one doctor record decoded from JSON with kotlinx.serialization.
 */
package com.ixrevio.doctorsapp.entities.inhouse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case JSON keys map to camelCase properties, and the defaults make every key optional when
 * decoding.
 */
@Serializable
data class InHouseDoctorData(
    var id: String = "",
    var name:  String = "",
    var image: String = "",
    @SerialName("online_status")
    var onlineStatus: Int = 0,
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("birth_date")
    var birthDate: String = "",
)
