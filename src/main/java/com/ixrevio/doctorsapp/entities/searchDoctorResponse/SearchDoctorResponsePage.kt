/*
 * Models one page of doctor search results, mapping snake_case JSON keys onto fields, with the
 * doctor list read from the key data.
 */
package com.ixrevio.doctorsapp.entities.searchDoctorResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchDoctorResponsePage(

    @SerialName("current_page")
    var currentPage: Int = 0,

    @SerialName("data")
    var searchedDoctors: ArrayList<SearchedDoctor> = arrayListOf(),

    @SerialName("per_page")
    var perPage: Int = 0,
    var total: Int = 0,

    @SerialName("total_page")
    var totalPage: Int = 0

)
