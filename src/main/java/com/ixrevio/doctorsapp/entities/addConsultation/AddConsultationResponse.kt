/*
 * Models the add-consultation API reply for kotlinx.serialization, mapping the JSON keys data,
 * message and status onto properties.
 */
package com.ixrevio.doctorsapp.entities.addConsultation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when any of these keys is missing from
 * the JSON.
 */
@Serializable
data class AddConsultationResponse(
    @SerialName("data")
    var addConsultationResponseData: AddConsultationResponseData = AddConsultationResponseData(),

    @SerialName("message")
    var message: String = "",

    @SerialName("status")
    var status: Int = 0
)
