/*
 * Models a doctor search reply: a page of results under the JSON key data, plus a message and a
 * status.
 */
package com.ixrevio.doctorsapp.entities.searchDoctorResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchDoctorResponse(

    @SerialName("data")
    var searchDoctorResponsePage: SearchDoctorResponsePage = SearchDoctorResponsePage(),
    var message: String = "",
    var status: Int = 0

)
