/*
 * Describes the JSON reply of a paged drug lookup, decoded with kotlinx.serialization: a message
 * and status wrapping an optional page of drug entries, its paging links and counts.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing key decodes as null data, an empty message or status 0.
 */
@Serializable
data class GetDrugDataResponseModel(
    var data: Data? = null,
    var message: String? = "",
    var status: Int = 0
) {
    /**
     * Only total has a default, 1, used when that key is absent.
     */
    @Serializable
    data class Data(
        @SerialName("current_page")
        var currentPage: Int?,
        var data: ArrayList<GetDrugDataModel?>?,
        @SerialName("first_page_url")
        var firstPageUrl: String?,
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
