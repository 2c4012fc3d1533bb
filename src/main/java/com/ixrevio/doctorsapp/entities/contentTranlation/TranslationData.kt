/*
 * Kotlinx-serializable request payload; every field is mutable and defaulted, with format starting
 * as html.
 */
package com.ixrevio.doctorsapp.entities.contentTranlation

import kotlinx.serialization.Serializable

@Serializable
data class TranslationData(
    var q: String = "",
    var target: String = "",
    var source: String = "",
    var format: String = "html"
)
