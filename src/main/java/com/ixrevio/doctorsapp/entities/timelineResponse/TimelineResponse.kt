/*
 * Top-level timeline response envelope holding a data payload, a message and a status, each taking
 * its default when its JSON key is absent.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TimelineResponse(
	@SerialName("data")
	var timelineResponseData: TimelineResponseData = TimelineResponseData(),

	@SerialName("message")
	var message: String = "",

	@SerialName("status")
	var status: Int = 0
)
