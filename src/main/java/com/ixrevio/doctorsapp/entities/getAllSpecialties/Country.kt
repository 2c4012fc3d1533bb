/*
 * Holds a country's code and name, which decode as empty strings when absent from JSON.
 */
package com.ixrevio.doctorsapp.entities.getAllSpecialties

import kotlinx.serialization.Serializable

@Serializable
data class Country(
    var code: String = "",
    var name: String = ""
)
