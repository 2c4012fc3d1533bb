/*
 * Groups the category and country lists of that payload; a list missing from the JSON decodes as
 * empty.
 */
package com.ixrevio.doctorsapp.entities.getAllSpecialties

import com.ixrevio.doctorsapp.entities.verifyEmailResponse.Category
import kotlinx.serialization.Serializable

@Serializable
data class SpecialtiesData(
    var categories: List<Category> = listOf(),
    var countries: List<Country> = listOf()
)
