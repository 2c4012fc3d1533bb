/*
 * Bundles a nullable UserInformation payload with a message and integer status, both parcelable
 * and serializable.
 */
package com.ixrevio.doctorsapp.entities.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UserInformationResponse(
    val data: UserInformation?,
    val message: String?,
    val status: Int?
) : Parcelable
