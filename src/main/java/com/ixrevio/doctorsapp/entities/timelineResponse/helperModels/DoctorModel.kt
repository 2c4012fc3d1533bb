/*
 * Serializable holder pairing a type string with a mutable Doctor list; both default to empty.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse.helperModels

import com.ixrevio.doctorsapp.entities.timelineResponse.Doctor
import kotlinx.serialization.Serializable

@Serializable
data class DoctorModel(
    var doctors: ArrayList<Doctor> = arrayListOf(),
    var type: String = ""
)
