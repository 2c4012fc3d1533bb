/*
 * Mutable API key and URL pair; the key serializes as api_key, and absent fields decode to
 * defaults.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails.labResultCreds

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class LabResultCreds(
    @SerialName("api_key")
    var apiKey: String = "",
    var url: String = ""
): Parcelable
