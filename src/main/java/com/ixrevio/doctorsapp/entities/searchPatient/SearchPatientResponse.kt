/*
 * Describes a search-patient reply whose JSON "data" object decodes into a SearchPatientPaging
 * value, with message and status.
 */
package com.ixrevio.doctorsapp.entities.searchPatient

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode replies that omit any key.
 */
@Serializable
data class SearchPatientResponse(
    @SerialName(value = "data")
    var searchPatientPaging : SearchPatientPaging = SearchPatientPaging(),
    var message : String = "",
    var status : Int = 0
)
