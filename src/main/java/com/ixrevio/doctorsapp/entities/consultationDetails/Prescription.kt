/*
 * Holds one prescription record decoded from JSON, with snake_case keys mapped onto the
 * properties, and passes it between Android components as a Parcelable. The three formatting
 * methods turn createdAt into display strings and fall back to an empty string. Equality over all
 * eight properties drives the companion's DiffUtil callback. CREATOR rebuilds an instance by
 * reading the fields in the same order that writeToParcel writes them.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.common.formatDateLocal
import app.common.parseDate

/**
 * Every property has a default, so decoding a JSON object that lacks a key leaves that property at
 * an empty string or zero.
 */
@Serializable
data class Prescription(
    var attachment: String? = "",
    @SerialName("consultation_id")
    var consultationId: Int = 0,
    @SerialName("created_at")
    var createdAt: String? = "",
    @SerialName("file_link")
    var fileLink: String = "",
    var id: Int = 0,
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("unique_id")
    var uniqueId: String = "",
    @SerialName("updated_at")
    var updatedAt: String = ""
) : Parcelable {

    /**
     * Formats createdAt with a day, month and year pattern. If createdAt is null or empty, or if
     * parseDate or formatDateLocal throws, the result is an empty string and the stack trace is
     * printed.
     */
    fun date(): String {
        return if (createdAt.isNullOrEmpty()) {
            ""
        } else {
            try {
                createdAt?.let { it.parseDate().formatDateLocal("dd MMM yyyy") } ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Uses the same fallback rules as date(). Only the pattern passed to formatDateLocal differs:
     * it joins the date with the time of day.
     */
    fun dateTime(): String {
        return if (createdAt.isNullOrEmpty()) {
            ""
        } else {
            try {
                createdAt?.let { it.parseDate().formatDateLocal("dd/MM/yyyy hh:mm a") } ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Uses the same fallback rules again, with a pattern that keeps only the time of day.
     */
    fun time(): String {
        return if (createdAt.isNullOrEmpty()) {
            ""
        } else {
            try {
                createdAt?.let { it.parseDate().formatDateLocal("hh:mm a") } ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }

    /**
     * Writes the fields in declaration order. createFromParcel reads them back in exactly this
     * order and with the same types, so changing one side without the other shifts every later
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(attachment)
        parcel.writeInt(consultationId)
        parcel.writeString(createdAt)
        parcel.writeString(fileLink)
        parcel.writeInt(id)
        parcel.writeInt(patientId)
        parcel.writeString(uniqueId)
        parcel.writeString(updatedAt)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Prescription) return false

        if (attachment != other.attachment) return false
        if (consultationId != other.consultationId) return false
        if (createdAt != other.createdAt) return false
        if (fileLink != other.fileLink) return false
        if (id != other.id) return false
        if (patientId != other.patientId) return false
        if (uniqueId != other.uniqueId) return false
        if (updatedAt != other.updatedAt) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a null attachment or
        // createdAt hashes without throwing.
        var result = attachment.hashCode()
        result = 31 * result + consultationId
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + fileLink.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + patientId.hashCode()
        result = 31 * result + uniqueId.hashCode()
        result = 31 * result + updatedAt.hashCode()
        return result
    }

    companion object {
        val diffUtil: DiffUtil.ItemCallback<Prescription> = object : DiffUtil.ItemCallback<Prescription>() {
            override fun areItemsTheSame(oldItem: Prescription, newItem: Prescription): Boolean {
                // Two rows count as the same item when their ids match, even if other fields
                // changed.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Prescription, newItem: Prescription): Boolean {
                // Delegates to equals, so a change to any of the eight properties marks the row
                // for rebinding.
                return oldItem == newItem
            }

        }

        @JvmField
        val CREATOR: Parcelable.Creator<Prescription> = object : Parcelable.Creator<Prescription> {
            override fun createFromParcel(parcel: Parcel): Prescription {
                // Reads the fields in writeToParcel's order. The !! holds for fileLink, uniqueId
                // and updatedAt because they are non-null properties, while attachment and
                // createdAt may come back null.
                return Prescription(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Prescription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
