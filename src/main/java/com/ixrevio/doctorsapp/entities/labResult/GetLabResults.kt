/*
 * Models a lab-results payload for kotlinx.serialization, mapping the serialized keys lab_results
 * and percentage_completed; every field has a default, and progress is kept as a string.
 */
package com.ixrevio.doctorsapp.entities.labResult

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetLabResults(
    var code: String = "",
    @SerialName("lab_results")
    var labResults: ArrayList<LabResult> = arrayListOf(),
    var message: String = "",
    @SerialName("percentage_completed")
    var progressPercent: String = "0"
)
