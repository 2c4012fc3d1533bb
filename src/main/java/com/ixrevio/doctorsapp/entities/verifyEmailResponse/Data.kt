package com.ixrevio.doctorsapp.entities.verifyEmailResponse

import kotlinx.serialization.Serializable

/**
 * Absent categories decode as an empty list.
 */
@Serializable
data class Data(
    var categories: ArrayList<Category> = arrayListOf()
)
