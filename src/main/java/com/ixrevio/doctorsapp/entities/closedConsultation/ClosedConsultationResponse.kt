/*
 * Holds a decoded reply envelope: the payload read from key "data", plus message and status.
 */
package com.ixrevio.doctorsapp.entities.closedConsultation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults fill any key the JSON omits.
 */
@Parcelize
@Serializable
data class ClosedConsultationResponse(
    @SerialName("data")
    var responseData: ClosedConsultationResponseData = ClosedConsultationResponseData(),
    var message: String = "",
    var status: Int = 0
) : Parcelable
