/*
 * Carries the single id inside a consultation call reply, defaulting to 0 when absent.
 */
package com.ixrevio.doctorsapp.entities.consultationCallResponse

import kotlinx.serialization.Serializable

@Serializable
data class Data(
	var id: Int = 0
)
