/*
 * Holds a decoded consultation call reply; defaults let missing JSON keys decode without error.
 */
package com.ixrevio.doctorsapp.entities.consultationCallResponse

import kotlinx.serialization.Serializable

@Serializable
data class ConsultationCallResponse(
	var data: Data = Data(),
	var message: String = "",
	var status: Int = 0
)
