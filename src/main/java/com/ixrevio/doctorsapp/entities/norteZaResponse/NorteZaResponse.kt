/*
 * Serializable response envelope: the JSON key "data" fills norteZaResponseData, and defaults let
 * absent keys decode without error.
 */
package com.ixrevio.doctorsapp.entities.norteZaResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NorteZaResponse(
    @SerialName("data")
    var norteZaResponseData: NorteZaResponseData = NorteZaResponseData(),
    var message: String = "",
    var status: Int = 0
)
