/*
 * Models a consultation detail reply with payload, message and status, each with a default used
 * when its key is absent.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsultationDetailResponse(
	@SerialName("data")
	var responseData: ConsultationDetailResponseData = ConsultationDetailResponseData(),
	var message: String = "",
	var status: Int = 0
)
