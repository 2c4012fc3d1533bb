/*
 * Generic page of a paged JSON response: items come from the "data" key and lastPage from
 * "total_page", and missing fields default to zero or an empty list.
 */
package com.ixrevio.doctorsapp.entities.pagingResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PageData<T>(
    @SerialName("current_page")
    var currentPage: Int = 0,
    @SerialName("data")
    val items: ArrayList<T> = arrayListOf(),
    @SerialName("total_page")
    var lastPage: Int = 0,
    @SerialName("per_page")
    var perPage: Int = 0,
    var total: Int = 0
)
