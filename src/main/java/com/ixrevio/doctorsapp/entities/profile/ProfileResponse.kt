/*
 * Models a profile reply for kotlinx.serialization, where the JSON key "data" fills profileData
 * and defaults cover any absent keys.
 */
package com.ixrevio.doctorsapp.entities.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    @SerialName("data")
    var profileData: ProfileResponseDataNew = ProfileResponseDataNew(),
    var message: String = "",
    var status: Int = 0,
)
