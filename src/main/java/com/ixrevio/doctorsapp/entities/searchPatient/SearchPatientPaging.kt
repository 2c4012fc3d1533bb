/*
 * Holds one page of patient search results decoded with kotlinx.serialization; every property has
 * a default, so any key absent from the JSON decodes without error.
 */
package com.ixrevio.doctorsapp.entities.searchPatient

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchPatientPaging(
    @SerialName("current_page")
    var currentPage: Int = 0,
    @SerialName("data")
    var SearchPatientItems: ArrayList<SearchPatientItem> = arrayListOf(),
    @SerialName("first_page_url")
    var firstPageUrl: String = "",
    var from: Int = 0,
    @SerialName("last_page")
    var lastPage: Int = 0,
    @SerialName("last_page_url")
    var lastPageUrl: String = "",
    @SerialName("next_page_url")
    var nextPageUrl: String = "",
    var path: String = "",
    @SerialName("per_page")
    var perPage: Int = 0,
    var to: Int = 0,
    var total: Int = 0
)
