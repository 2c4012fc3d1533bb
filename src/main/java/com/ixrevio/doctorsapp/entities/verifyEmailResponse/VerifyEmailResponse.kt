package com.ixrevio.doctorsapp.entities.verifyEmailResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key "data" maps to responseData; every field has a default, so absent keys decode.
 */
@Serializable
data class VerifyEmailResponse(
    @SerialName("data")
    var responseData: List<Data> = listOf(),
    var message: String = "",
    var status: Int = 0
)
