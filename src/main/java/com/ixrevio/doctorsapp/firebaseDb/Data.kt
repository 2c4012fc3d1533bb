/*
 * Holds one object key string, decoded from either an objectKey or audiofile JSON field.
 */
package com.ixrevio.doctorsapp.firebaseDb

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Keep
@Serializable
data class Data(@JsonNames("objectKey", "audiofile") var objectKey: String = "")
