/*
 * Holds a static page's text and an optional consent timestamp, decoded from JSON.
 */
package com.ixrevio.doctorsapp.entities.staticPage

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StaticPageData(
    var content : String = "",
    @SerialName("consent_agreed_at")
    var consentAgreedAt : String? = null,
)
