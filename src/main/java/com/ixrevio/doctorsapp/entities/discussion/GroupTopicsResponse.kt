/*
 * Wraps topics data with a message and status; the defaults let absent JSON keys still decode.
 */
package com.ixrevio.doctorsapp.entities.discussion

import androidx.annotation.Keep

@Keep
@kotlinx.serialization.Serializable
data class GroupTopicsResponse(
    val data: TopicsData = TopicsData(),
    val message: String = "",
    val status: Int = 0
)
