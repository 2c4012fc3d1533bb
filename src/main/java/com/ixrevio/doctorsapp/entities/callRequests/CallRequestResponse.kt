/*
 * Models a call-request reply whose payload comes from JSON key "data"; Parcelable, so it can pass
 * between Android components.
 */
package com.ixrevio.doctorsapp.entities.callRequests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let missing JSON keys decode to an empty payload, empty message and status 0.
 */
@Parcelize
@Serializable
data class CallRequestResponse(
    @SerialName("data")
    var responseData: CallRequestResponseData = CallRequestResponseData(),
    var message: String = "",
    var status: Int = 0
) : Parcelable
