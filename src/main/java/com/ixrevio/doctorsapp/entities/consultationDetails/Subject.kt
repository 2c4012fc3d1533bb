/*
 * Holds a nullable key and value pair that kotlinx.serialization can decode and that passes
 * between Android components as a Parcelable, with equality and hashing over both fields.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Subject(
    var key: String?,
    var value: String?
) : Parcelable {

    /**
     * Writes key, then value, in the order createFromParcel reads them. writeString accepts null,
     * so both nullable fields survive the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Subject) return false

        if (key != other.key) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes to 0 through Kotlin's nullable hashCode, so a pair of nulls gives 31
        // * 0 + 0 = 0.
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subject> {
            override fun createFromParcel(parcel: Parcel): Subject {
                return Subject(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Subject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
