/*
 * Code-and-text pair, serializable with kotlinx.serialization and parcelable for passing between
 * Android components.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Suggestion(
    val code: String,
    val text: String
): Parcelable
