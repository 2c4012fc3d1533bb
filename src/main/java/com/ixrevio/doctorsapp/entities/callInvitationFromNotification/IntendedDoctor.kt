/*
 * Describes a doctor carried in a call invitation from a notification; it is decoded from JSON,
 * where "image" fills profilePic, and passed between Android components as a Parcelable.
 */
package com.ixrevio.doctorsapp.entities.callInvitationFromNotification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the insurance fields are nullable, defaulting to null; the other fields fall back to empty
 * strings when their keys are absent.
 */
@Serializable
@Parcelize
data class IntendedDoctor(
    var speciality: String = "",
    var name: String = "",
    var id: String = "",
    @SerialName("image")
    var profilePic: String = "",
    @SerialName("insurance_partner_name")
    var insurancePartnerName: String? = null,
    @SerialName("insurance_number")
    var insuranceNumber: String? = null

) : Parcelable
