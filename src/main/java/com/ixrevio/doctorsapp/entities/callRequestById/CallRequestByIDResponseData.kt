/*
 * Holds one call request record decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to camelCase properties and nesting the related patient and consultation.
 */
package com.ixrevio.doctorsapp.entities.callRequestById

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON decode to zero, an empty string or a
 * new Patient or Consultation instead of failing.
 */
@Serializable
data class CallRequestByIDResponseData(
	@SerialName("consultation_id")
	var consultationId: Int = 0,
	@SerialName("created_at")
	var createdAt: String = "",
	@SerialName("deleted_at")
	var deletedAt: String = "",
	@SerialName("doctor_id")
	var doctorId: Int = 0,
	var id: Int = 0,
	var patient: Patient = Patient(),
	var consultation: Consultation = Consultation(),
	@SerialName("patient_id")
	var patientId: Int = 0,
	@SerialName("request_type")
	var requestType: Int = 0,
	@SerialName("session_id")
	var sessionId: String = "",
	var status: Int = 0,
	@SerialName("updated_at")
	var updatedAt: String = "",
	@SerialName("user_type")
	var userType: String = "",
	@SerialName("waiting_time")
	var waitingTime: String = "",
	var wasRecentlyCreated: String = "",
)
