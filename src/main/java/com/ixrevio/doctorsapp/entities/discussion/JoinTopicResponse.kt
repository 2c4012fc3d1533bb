/*
 * Holds a join-topic reply; every field has a default, so JSON missing any key still decodes.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class JoinTopicResponse(
	var data: JoinTopicData = JoinTopicData(),
	var message: String = "",
	var status: Int = 0
)
