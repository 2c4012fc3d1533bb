/*
 * Decodes a user entry with kotlinx.serialization, mapping snake_case keys onto properties.
 */
package com.ixrevio.doctorsapp.entities.notification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to 0 or an empty string.
 */
@Serializable
data class Author(
    @SerialName("is_doctor")
    var isDoctor: Int = 0,
    @SerialName("user_id")
    var userId: Int = 0,
    @SerialName("user_image")
    var userImage: String = "",
    @SerialName("user_name")
    var userName: String = "",
    @SerialName("name")
    var name: String = ""
)
