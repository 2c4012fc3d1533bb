/*
 * Holds the details of a call invitation, mapped to snake_case keys through kotlinx.serialization
 * and passed between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * fields in the same sequence: ten strings, a presence flag with the optional IntendedDoctor, the
 * follow-up flag as an int, then followupCallType.
 */
package com.ixrevio.doctorsapp.entities.callInvitationFromNotification

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, any key missing from the input takes the default shown here.
 */
@Serializable
data class InvitationParams(
    var type: String = "0",

    @SerialName("user_image_url")
    var fromUserProfileImage: String = "",

    @SerialName("user_name")
    var fromUserName: String = "",

    @SerialName("session_id")
    var sessionId: String = "",

    @SerialName("doctor_id")
    var doctorId: String = "",

    @SerialName("consultation_primary_key")
    var consultationPrimaryKey: String = "",

    @SerialName("channel_token")
    var channelToken: String = "",

    @SerialName("user_id")
    var fromUserId: String = "",

    @SerialName("call_cons")
    var isOldCall: String = "0",

    @SerialName("cons_id")
    var consId: String = "0",

    @SerialName("intended_doctor")
    var intendedDoctor: IntendedDoctor? = null,

    // tells whether or not the current call is followup or not
    @SerialName("is_followup")
    var isFollowup: Boolean = false,

    @SerialName("followup_call_type")
    var followupCallType: String = ""
): Parcelable {

    companion object {
        const val video: String = "1"
        const val audio: String = "2"

        @JvmField
        val CREATOR = object : Parcelable.Creator<InvitationParams> {
            // Reads mirror writeToParcel exactly, so adding or reordering a field means changing
            // both methods.
            override fun createFromParcel(parcel: Parcel) = InvitationParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<IntendedDoctor>().createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<InvitationParams?>(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(fromUserProfileImage)
        parcel.writeString(fromUserName)
        parcel.writeString(sessionId)
        parcel.writeString(doctorId)
        parcel.writeString(consultationPrimaryKey)
        parcel.writeString(channelToken)
        parcel.writeString(fromUserId)
        parcel.writeString(isOldCall)
        parcel.writeString(consId)
        // Copying the mutable property into a local value lets the null check smart-cast it for
        // the write below.
        val intendedDoctor = this.intendedDoctor
        if (intendedDoctor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            intendedDoctor.writeToParcel(parcel, flags)
        }

        // Parcel has no boolean write here, so true becomes 1 and false becomes 0. The reader
        // treats any nonzero value as true.
        parcel.writeInt(if (isFollowup) 1 else 0)
        parcel.writeString(followupCallType)
    }
}
