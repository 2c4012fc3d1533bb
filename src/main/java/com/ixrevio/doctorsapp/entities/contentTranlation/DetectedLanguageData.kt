/*
 * Confidence and language code; target maps to the JSON key language and defaults to en.
 */
package com.ixrevio.doctorsapp.entities.contentTranlation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DetectedLanguageData(
    var confidence: Float = 0f,
    @SerialName("language")
    var target: String = "en"
)
