/*
 * Holds one decoded page of closed consultations, with a chat key and paging counters.
 */
package com.ixrevio.doctorsapp.entities.closedConsultation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nested "data" key holds the list; missing keys decode to zero, an empty string or an empty
 * list.
 */
@Parcelize
@Serializable
data class ClosedConsultationResponseData(
    @SerialName("chat_key")
    var chatKey: String = "",
    @SerialName("current_page")
    var currentPage: Int = 0,
    @SerialName("data")
    var closedConsultationList: ArrayList<ClosedConsultationResponseListData> = arrayListOf(),
    @SerialName("per_page")
    var perPage: Int = 0,
    @SerialName("total")
    var total: Int = 0
) : Parcelable
