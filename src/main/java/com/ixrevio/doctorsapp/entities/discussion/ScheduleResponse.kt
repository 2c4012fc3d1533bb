/*
 * Serializable response wrapper holding a nullable ScheduleData list, message and status.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class ScheduleResponse (
    var data : List<ScheduleData>?,
    var message : String?,
    var status : Int?
)
