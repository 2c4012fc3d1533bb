package com.ixrevio.doctorsapp.entities

import kotlinx.serialization.Serializable

//for generalized api response
@Serializable
data class IxrevioBaseResponse<T>(
    var status: Int = 0,
    var message: String = "",
    var data: T? = null
)
