/*
 * Decodes a response whose "data" key fills responsePage; every field has a default, so missing
 * keys still decode.
 */
package com.ixrevio.doctorsapp.entities.allConsultationResponse

@kotlinx.serialization.Serializable
data class AllOpenConsultationResponse(
    @kotlinx.serialization.SerialName("data")
    var responsePage: ResponsePage = ResponsePage(),
    var message: String = "",
    var status: Int = 0
)
