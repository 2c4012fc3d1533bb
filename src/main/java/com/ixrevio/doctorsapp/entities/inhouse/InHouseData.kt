/*
 * Holds counts of patient drafts, open and closed consultations and pending sessions, plus doctor
 * details, mapped from snake_case keys.
 */
package com.ixrevio.doctorsapp.entities.inhouse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field has a default, so absent keys decode as zero or a default InHouseDoctorData.
 */
@Serializable
data class InHouseData(
    @SerialName("patient_drafts_count")
    var patientDraftCount: Int = 0,
    @SerialName("open_consultations_count")
    var openConsultationCount: Int = 0,
    @SerialName("closed_consultations_count")
    var closedConsultationCount: Int = 0,
    @SerialName("pending_sessions_count")
    var pendingSessionCount: Int = 0,
    var doctor: InHouseDoctorData = InHouseDoctorData()
)
