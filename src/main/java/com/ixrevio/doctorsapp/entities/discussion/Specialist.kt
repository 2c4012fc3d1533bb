/*
 * Holds a session id and status read from snake_case JSON keys; both default to null so missing
 * keys still decode, and Parcelize lets instances pass through Android bundles.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Specialist(
    @SerialName("session_id")
    val sessionId: String? = null,
    @SerialName("session_status")
    val sessionStatus: Int? = null) : Parcelable
