/*
 * Wraps a static page reply, taking StaticPageData from the JSON "data" key, along with message
 * and status.
 */
package com.ixrevio.doctorsapp.entities.staticPage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaticPageResponse(
    @SerialName(value = "data")
    var staticPageData : StaticPageData = StaticPageData(),
    var message : String = "",
    var status : Int = 0
)
