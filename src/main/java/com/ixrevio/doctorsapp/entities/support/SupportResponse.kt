/*
 * Wraps a support reply's data, message and status, each defaulting when absent.
 */
package com.ixrevio.doctorsapp.entities.support

import kotlinx.serialization.Serializable

@Serializable
data class SupportResponse(
    var `data`: SupportData = SupportData(),
    var message: String = "",
    var status: Int = 0
)
