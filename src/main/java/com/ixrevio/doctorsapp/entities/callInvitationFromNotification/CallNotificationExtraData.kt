/*
 * Holds the extra fields of a call invitation as one serializable record that
 * kotlinx.serialization maps to and from snake_case keys through each @SerialName. Every field is
 * a String, including flag-like ones such as is_video, so callers must compare text values
 * themselves.
 */
package com.ixrevio.doctorsapp.entities.callInvitationFromNotification

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding still succeeds when a key is absent. Missing insurance
 * keys and cancelled stay null, is_follow_up_call becomes "0", and the rest become empty strings.
 */
@Serializable
data class CallNotificationExtraData(
    @SerialName("from_user_id")
    var fromUserId: String = "",
    @SerialName("from_user_name")
    var fromUserName: String = "",

    @SerialName("from_user_profile_image")
    var fromUserImage: String = "",

    @SerialName("to_user_id")
    var toUserId: String = "",

    @SerialName("is_video")
    var isVideo: String = "",

    @SerialName("session_id")
    var sessionId: String = "",

    @SerialName("cancelled")
    var cancelled: String? = null,

    @SerialName("is_follow_up_call")
    var isFollowup: String = "0",

    @SerialName("follow_up_call_type")
    var followupCallType: String = "",
    @SerialName("insurance_partner_name")
    var insurancePartnerName: String? = null,

    @SerialName("insurance_intended_doctor_name")
    var insuranceIntendedDoctorName: String? = null,

    @SerialName("insurance_intended_doctor_image")
    var insuranceIntendedDoctorImage: String? = null,

    @SerialName("insurance_number")
    var insuranceNumber: String? = null,

    @SerialName("insurance_intended_doctor_speciality")
    var insuranceIntendedDoctorSpeciality: String? = null,

    @SerialName("insurance_intended_doctor_id")
    var insuranceIntendedDoctorId: String? = null,

    @SerialName("insurance_partner_id")
    var insurancePartnerId: String? = null
)
