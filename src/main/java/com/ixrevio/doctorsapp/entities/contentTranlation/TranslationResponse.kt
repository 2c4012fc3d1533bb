/*
 * Serializable result of a detectedLanguage object plus translatedText; defaults let JSON missing
 * either key still decode.
 */
package com.ixrevio.doctorsapp.entities.contentTranlation

import kotlinx.serialization.Serializable

@Serializable
data class TranslationResponse(
    var detectedLanguage: DetectedLanguageData = DetectedLanguageData(),
    var translatedText: String = ""
)
