/*
 * Models one decoded page of a paginated laboratory list; @SerialName maps the snake_case keys,
 * and the defaults let missing keys decode as zero or empty.
 */
package com.ixrevio.doctorsapp.entities.laboratories

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LaboratoriesPage(
    @SerialName("current_page")
    var currentPage: Int = 0,
    var data: List<Laboratory> = emptyList(),
    var from: Int = 0,
    @SerialName("last_page")
    var lastPage: Int = 0,
    @SerialName("per_page")
    var perPage: Int = 0,
    var to: Int = 0,
    var total: Int = 0,
)
