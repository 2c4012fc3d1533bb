/*
 * Holds a doctor's profile as decoded from JSON by kotlinx.serialization and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens the fields in constructor
 * order, and CREATOR rebuilds the object by reading the same sequence back and passing it
 * positionally to the constructor. The three nullable counters and the wallet are framed with a
 * presence flag so that null survives the round trip. Any added, removed or reordered field has to
 * change the writer, the reader and the constructor together.
 */
package com.ixrevio.doctorsapp.entities.profile

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponseDataNew(
    @SerialName("about")
    var about: String = "",
    @SerialName("doctor_id")
    var doctorId: String = "",
    @SerialName("address")
    var address: String = "",
    @SerialName("city")
    var city: String = "",
    @SerialName("career_start")
    var careerStart: String = "",
    @SerialName("council_number")
    var councilNumber: String = "",
    @SerialName("email")
    var email: String = "",
    @SerialName("facebook_id")
    var facebookId: String = "",
    @SerialName("google_id")
    var googleId: String = "",
    @SerialName("hospitals")
    var hospitals: String = "",
    @SerialName("id")
    var id: Int = 0,
    @SerialName("is_consent_agree")
    var isConsentAgree: Int = 0,
    @SerialName("is_email_verified")
    var isEmailVerified: Int = 0,
    @SerialName("is_verified")
    var isVerified: Int = 0,
    @SerialName("name")
    var name: String = "",
    @SerialName("online_status")
    var onlineStatus: Int = 0,
    @SerialName("phone_number")
    var phoneNumber: String = "",
    @SerialName("dial_code")
    var dialCode: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("signature")
    var signature: String = "",
    @SerialName("permissions")
    var permissions: ArrayList<String> = ArrayList(),
    @SerialName("internal_doctor_unused_sessions")
    var internalDoctorUnusedSessions: Int? = 0,
    @SerialName("internal_doctor_open_consultations")
    var internalDoctorOpenConsultations: Int? = 0,
    @SerialName("internal_doctor_patient_drafts")
    var internalDoctorPatientDrafts: Int? = 0,

    @SerialName("wallet")
    var wallet: Wallet? = Wallet()

) : Parcelable {
    // Returns 0 because no field holds a file descriptor that needs special marshalling.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract with createFromParcel: ten strings, four ints, name,
    // onlineStatus, four more strings, then the list and the flagged values.
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.about)
        parcel.writeString(this.doctorId)
        parcel.writeString(this.address)
        parcel.writeString(this.city)
        parcel.writeString(this.careerStart)
        parcel.writeString(this.councilNumber)
        parcel.writeString(this.email)
        parcel.writeString(this.facebookId)
        parcel.writeString(this.googleId)
        parcel.writeString(this.hospitals)
        parcel.writeInt(this.id)
        parcel.writeInt(this.isConsentAgree)
        parcel.writeInt(this.isEmailVerified)
        parcel.writeInt(this.isVerified)
        parcel.writeString(this.name)
        parcel.writeInt(this.onlineStatus)
        parcel.writeString(this.phoneNumber)
        parcel.writeString(this.dialCode)
        parcel.writeString(this.profileImage)
        parcel.writeString(this.signature)
        // Read back with createStringArrayList, which rebuilds it as an ArrayList to match the
        // property type.
        parcel.writeStringList(this.permissions)
        // Each nullable Int is written as a flag followed by an optional value. For example, 5 is
        // written as 1 and then 5, while null is written as a single 0. The reader consumes the
        // second int only when the flag is nonzero.
        if (this.internalDoctorUnusedSessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.internalDoctorUnusedSessions!!)
        }
        if (this.internalDoctorOpenConsultations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.internalDoctorOpenConsultations!!)
        }
        if (this.internalDoctorPatientDrafts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.internalDoctorPatientDrafts!!)
        }
        // The wallet uses the same flag scheme. Its own writeToParcel must produce exactly what
        // Wallet's parcelize creator reads, or every later read would be misaligned.
        if (this.wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.wallet?.writeToParcel(parcel, p1)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileResponseDataNew> = object :
            Parcelable.Creator<ProfileResponseDataNew> {
            override fun createFromParcel(parcel: Parcel): ProfileResponseDataNew {
                // The arguments are evaluated left to right, so each read lines up with the
                // matching constructor parameter. The !! calls throw if a string or list slot
                // holds null, which the writer never produces for these non-null properties.
                return ProfileResponseDataNew(
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readString()!!, parcel.readInt(),
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null
                    else parcel.readInt()
                    , if (parcel.readInt() == 0) null
                    else parcel.readInt()
                    , if (parcel.readInt() == 0) null
                    else parcel.readInt()
                    , if (parcel.readInt() == 0) null
                    else parcelableCreator<Wallet>().createFromParcel(parcel)
                )
            }

            // Allocates an array of the requested size whose slots are all null, for the framework
            // to fill when unparcelling arrays.
            override fun newArray(size: Int): Array<ProfileResponseDataNew?> {
                return arrayOfNulls(size)
            }
        }
    }


}
