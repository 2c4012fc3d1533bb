package com.ixrevio.doctorsapp.entities.country

import kotlinx.serialization.Serializable

/**
 * Empty-string defaults let decoding succeed when name or code is absent.
 */
@Serializable
data class CountryItem(
    var name: String = "",
    var code: String = ""
)
