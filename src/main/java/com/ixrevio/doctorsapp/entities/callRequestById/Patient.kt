package com.ixrevio.doctorsapp.entities.callRequestById

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The patient of a call request.
 */
@Serializable
data class Patient(
	var id: Int = 0,
	var name: String = "",
	@SerialName("profile_image")
	var profileImage: String = ""
)
