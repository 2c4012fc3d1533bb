/*
 * Carries a nullable session identifier, serialized under the session_id key and parcelable
 * between Android components.
 */
package com.ixrevio.doctorsapp.entities.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserInformationRequest(
    @SerialName("session_id")
    val id : String?
) : Parcelable
