/*
 * Models one page of a paged consultation list, holding that page's OpenConsultation items from
 * the data key plus paging counts and a chat key.
 */
package com.ixrevio.doctorsapp.entities.allConsultationResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the JSON fall back to zero counts and an empty, mutable consultation list.
 */
@Serializable
data class ResponsePage(
    @SerialName("chat_key")
    var chatKey: String = "",
    @SerialName("current_page")
    var currentPage: Int= 0,
    @SerialName("data")
    var openConsultations: ArrayList<OpenConsultation> = arrayListOf(),
    @SerialName("per_page")
    var perPage: Int= 0,
    @SerialName("total")
    var total: Int= 0,
    @SerialName("total_page")
    var totalPage: Int= 0,
)
