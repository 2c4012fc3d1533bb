/*
 * Holds one consultation note that decodes from snake_case JSON through kotlinx.serialization and
 * can pass between Android components as a Parcelable.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcelable
import com.ixrevio.doctorsapp.entities.diagnosisSuggestion.SuggestionItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so JSON lacking a key still decodes. selectedSuggestionItem has no
 * SerialName, so its JSON key is its property name.
 */
@Parcelize
@Serializable
data class Notes(
    @SerialName("consultation_id")
    var consultationId: Int = 0,
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("id")
    var id: Int = 0,
    @SerialName("notes")
    var notes: String? = "",
    @SerialName("subject")
    var subject: String = "",
    @SerialName("localized_subject")
    var localizedSubject: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    var selectedSuggestionItem: SuggestionItem? = null,
) : Parcelable
