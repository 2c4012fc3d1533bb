/*
 * Holds one closed-consultation entry decoded from JSON, with snake_case keys mapped to
 * properties, and passed between Android components as a Parcelable; absent keys take the defaults
 * below.
 */
package com.ixrevio.doctorsapp.entities.closedConsultation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Date and time are nullable: a missing key yields the " - " placeholder, but an explicit JSON
 * null stays null, so display code must handle both.
 */
@Serializable
@Parcelize
data class ClosedConsultationResponseListData(

    @SerialName("consultation_id")
    var consultationId : String = "",

    @SerialName("date")
    var consultationStart : String? = " - ",

    @SerialName("time")
    var consultationStartTime : String? = " - ",

    @SerialName("consultation_status")
    var consultationStatus: String = "",

    @SerialName("id")
    var id        : Int = 0,

    @SerialName("patient_data")
    var patientData: ClosedConsultationResponsePatientData = ClosedConsultationResponsePatientData(),

    @SerialName("session_id")
    var sessionId: String = "",

    @SerialName("prescription_count")
    var prescriptionCount: Int = 0,

    @SerialName("laboratory_count")
    var laboratoryCount: Int = 0

) : Parcelable
