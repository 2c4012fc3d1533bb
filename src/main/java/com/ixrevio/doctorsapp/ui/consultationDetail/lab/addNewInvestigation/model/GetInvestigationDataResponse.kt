/*
 * Kotlinx.serialization models a paged investigation-data reply: an outer status and message wrap
 * a page object that holds the item list and paging details. Snake_case JSON keys map to camelCase
 * fields through @SerialName.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a body missing any of them still decodes.
 */
@Serializable
data class GetInvestigationDataResponse(
    var data: Data? = null,
    var message: String? = "",
    var status: Int = 0
) {
    /**
     * With default Json settings, the keys without defaults (from through to) must be present,
     * though they may be null. Otherwise decoding throws. A missing total becomes 1.
     */
    @Serializable
    data class Data(
        @SerialName("current_page")
        var currentPage: Int? = null,
        var data: ArrayList<GetInvestigationDataModel>? = null,
        @SerialName("first_page_url")
        var firstPageUrl: String? = null,
        var from: Int?,
        @SerialName("last_page")
        var lastPage: Int?,
        @SerialName("last_page_url")
        var lastPageUrl: String?,
        @SerialName("next_page_url")
        var nextPageUrl: String?,
        var path: String?,
        @SerialName("per_page")
        var perPage: Int?,
        @SerialName("prev_page_url")
        var prevPageUrl: String?,
        var to: Int?,
        var total: Int = 1
    )
}
