/*
 * Serializable lab entry pairing a numeric id with free-text details, sent as "additional_details"
 * in JSON.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Lab(
    var id: Int = 0,
    @SerialName("additional_details")
    var additionalDetails: String = ""
)
