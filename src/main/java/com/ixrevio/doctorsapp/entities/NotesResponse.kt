/*
 * Decodes a JSON list of Notes with a message and status, and is Parcelable so it can be passed
 * through an Android Bundle or Intent.
 */
package com.ixrevio.doctorsapp.entities

import android.os.Parcelable
import com.ixrevio.doctorsapp.entities.consultationDetails.Notes
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class NotesResponse(
    @SerialName("data")
    var data: List<Notes> = ArrayList(),
    @SerialName("message")
    var message: String = "",
    @SerialName("status")
    var status: Int = 0
) : Parcelable
