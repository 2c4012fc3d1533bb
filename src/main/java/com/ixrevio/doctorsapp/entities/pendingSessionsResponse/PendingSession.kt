/*
 * A serializable, parcelable record of one pending session, with its creation timestamp turned
 * into a display date and a DiffUtil callback for list adapters.
 */
package com.ixrevio.doctorsapp.entities.pendingSessionsResponse

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.common.formatDateLocal
import app.common.ordinalSuffix
import app.common.parseDate
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

/**
 * JSON keys are snake_case, mapped through SerialName, and every property has a default, so keys
 * missing from a response fall back to those values.
 */
@Serializable
@Parcelize
data class PendingSession(
    @SerialName("consultation_id")
    var consultationId: String = "",
    @SerialName("created_at")
    var createdAt: String = "",
    var id: Int = 0,
    @SerialName("patient_gender")
    var patientGender: String = "",
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("patient_name")
    var patientName: String = "",
    @SerialName("patient_profile_image")
    var patientProfileImage: String = "",
    @SerialName("session_id")
    var sessionId: String = "",
    @SerialName("patient_phone_number")
    var phoneNumber: String? = null,
    @SerialName("source_type")
    var sourceType: Int = 0,
    @SerialName("speciality_id")
    var specialityId: Int = 0,
    @SerialName("transaction_id")
    var transactionId: String = "",
    @SerialName("doctor_id")
    var doctorId: Int = 0,
    @SerialName("doctor_name")
    var doctorName: String = "",
    @SerialName("patient_patient_id")
    var patientPatientId: String = "",
    var feedback: String? = "",
    var category: String = "",
) : Parcelable {

    /**
     * Computed once, on first read; later changes to createdAt are not reflected here.
     */
    val date: String by lazy {
        formattedCreateDate()
    }

    // Formats the creation date as "d MMM yyyy", with the day's ordinal suffix for English
    fun formattedCreateDate(): String {

        if (createdAt.isEmpty()) return ""
        // The text must match this pattern exactly, with milliseconds and a literal Z.
        val parsedDate = createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // For English, the day number's suffix sits in single quotes, so the formatter prints it
        // as literal text instead of reading it as pattern letters; other languages get plain "d
        // MMM yyyy".
        return parsedDate.formatDateLocal(
            "d${if (Locale.getDefault().language == "en") "'${
                ordinalSuffix(parsedDate.formatDateLocal("d"))
            }'" else ""} MMM yyyy"
        )
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<PendingSession>() {
            override fun areItemsTheSame(oldItem: PendingSession, newItem: PendingSession): Boolean {
                // Rows count as the same item when their numeric id matches, even if other fields
                // changed.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PendingSession,
                newItem: PendingSession,
            ): Boolean {
               // Data class equality compares only the constructor properties, so the lazy date is
               // ignored.
               return oldItem == newItem
            }

        }
    }
}
