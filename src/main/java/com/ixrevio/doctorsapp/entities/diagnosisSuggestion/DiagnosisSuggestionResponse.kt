/*
 * Maps a JSON reply whose "data" array becomes suggestions, with empty or zero defaults for
 * missing fields.
 */
package com.ixrevio.doctorsapp.entities.diagnosisSuggestion

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiagnosisSuggestionResponse(
    @SerialName("data") var suggestions: List<SuggestionItem> = listOf(),
    var message: String = "",
    var status: Int = 0
)
