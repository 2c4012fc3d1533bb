/*
 * Holds a discussion author that kotlinx.serialization maps from snake_case JSON keys, and that
 * Android can pass between components as a Parcel. writeToParcel writes the eleven fields in
 * constructor order, and CREATOR reads them back by position in that same order, so both must
 * change together. Role flags are stored as Ints.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Author(
    var id: Int = 0,
    @SerialName("is_admin")
    val isAdmin: Int = 0,
    @SerialName("is_doctor")
    var isDoctor: Int = 0,
    @SerialName("country_code")
    var countryCode: String = "",
    @SerialName("is_patient")
    val isPatient: Int = 0,
    var name: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("is_staff")
    val isIxrevioVerified: Int = 0,
    var specialities: List<String> = listOf(),
    var locale: String = "",
    @SerialName("verified_date")
    var verifiedDate: String = "",
) : Parcelable {

    /**
     * Every String field is non-null, so parcels written here never trip the !! reads in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(isAdmin)
        parcel.writeInt(isDoctor)
        parcel.writeString(countryCode)
        parcel.writeInt(isPatient)
        parcel.writeString(name)
        parcel.writeString(profileImage)
        parcel.writeInt(isIxrevioVerified)
        // The list is written with its length first, and createStringArrayList reads it back as an
        // ArrayList.
        parcel.writeStringList(specialities)
        parcel.writeString(locale)
        parcel.writeString(verifiedDate)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Author> = object : Parcelable.Creator<Author> {
            override fun createFromParcel(parcel: Parcel): Author {
                // Reads are positional, so swapping two Int reads would silently mix up fields.
                return Author(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Author?> {
                return arrayOfNulls(size)
            }
        }
    }
}
