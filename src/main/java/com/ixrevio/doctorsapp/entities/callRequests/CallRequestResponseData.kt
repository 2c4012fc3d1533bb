/*
 * Holds one page of a paginated call-request listing, mapping the JSON's snake_case keys onto
 * Kotlin properties through kotlinx.serialization. It is Parcelable, so a decoded page can be
 * passed between Android components. Every property has a default, so any key missing from the
 * JSON decodes to zero, an empty string or an empty list.
 */
package com.ixrevio.doctorsapp.entities.callRequests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations generate their code, so CallRequestResponseListData must itself be Serializable
 * and Parcelable for this class to compile.
 */
@Serializable
@Parcelize
data class CallRequestResponseData(
    @SerialName("current_page")
    var currentPage: Int = 0,
    @SerialName("data")
    var callRequestList: ArrayList<CallRequestResponseListData> = arrayListOf(),
    @SerialName("first_page_url")
    var firstPageUrl: String = "",
    @SerialName("from")
    var from: Int = 0,
    @SerialName("last_page")
    var lastPage: Int = 0,
    @SerialName("last_page_url")
    var lastPageUrl: String = "",
    @SerialName("next_page_url")
    var nextPageUrl: String = "",
    @SerialName("path")
    var path: String = "",
    @SerialName("per_page")
    var perPage: Int = 0,
    @SerialName("prev_page_url")
    var prevPageUrl: String = "",
    @SerialName("to")
    var to: Int = 0,
    @SerialName("total")
    var total: Int = 0
) : Parcelable
