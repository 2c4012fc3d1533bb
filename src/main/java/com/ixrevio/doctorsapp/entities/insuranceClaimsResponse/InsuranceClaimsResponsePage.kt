/*
 * Holds one page of claim items from the JSON "data" list, together with the paging counters sent
 * alongside it.
 */
package com.ixrevio.doctorsapp.entities.insuranceClaimsResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults make each key optional: a missing "data" list decodes as empty and any missing counter
 * as 0.
 */
@Serializable
data class InsuranceClaimsResponsePage(
    @SerialName("current_page")
    var currentPage: Int = 0,
    @SerialName("data")
    var insuranceClaimItems: List<InsuranceClaimItem> = listOf(),
    @SerialName("per_page")
    var perPage: Int = 0,
    @SerialName("total")
    var total: Int = 0,
    @SerialName("total_page")
    var totalPage: Int = 0
)
