/*
 * Holds one call request decoded from JSON and passed between Android components as a Parcelable,
 * and turns its timestamp into display strings. Both formatters read updatedAt when it is
 * non-blank and otherwise createdAt, and the lazy date and time properties cache their first
 * result.
 */
package com.ixrevio.doctorsapp.entities.callRequests

import android.os.Parcelable
import app.common.formatDateLocal
import app.common.ordinalSuffix
import app.common.parseDate
import java.util.Locale
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CallRequestResponseListData(
    @SerialName("consultation_id")
    var consultationId: Int = 0,
    @SerialName("consultation_status")
    var isClosed: Int = 0,
    @SerialName("created_at")
    var createdAt: String? = "",
    @SerialName("deleted_at")
    var deletedAt: String = "",
    @SerialName("doctor_id")
    var doctorId: Int = 0,
    var id: Int = 0,
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("request_type")
    var requestType: Int = 0,
    @SerialName("session_id")
    var sessionId: String = "",
    var status: Int = 0,
    @SerialName("updated_at")
    var updatedAt: String? = "",
    @SerialName("patient_name")
    var name: String = "",
    var gender: String = "",
    @SerialName("waiting_time")
    var waitingTime: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("caller_id")
    var callerId: String = "",
    var attempts: Int = 1,
): Parcelable {

    /**
     * Computed once on first read, so later changes to updatedAt or createdAt do not refresh it;
     * it is left out of the parcel and recomputed after unparceling.
     */
    @IgnoredOnParcel
    val date by lazy { formattedCreateDate() }

    @IgnoredOnParcel
    val time by lazy { formattedCreateTime() }

    fun formattedCreateDate(): String {
        // Prefer the update timestamp, fall back to the creation timestamp
        val date = updatedAt.takeIf { !updatedAt.isNullOrBlank() } ?: createdAt.orEmpty()
        // When both timestamps are null or blank, this returns an empty string without parsing.
        if (date.isBlank()) {
            return ""
        }
        // Only text ending in a literal six-zero fraction and Z matches this pattern.
        val parsed = date.parseDate("yyyy-MM-dd'T'HH:mm:ss'.000000Z'")
        // The suffix is wrapped in single quotes so the date pattern prints it as literal text
        // right after the day number.
        val suffix = if (Locale.getDefault().language == "en") {
            "'" + ordinalSuffix(parsed.formatDateLocal("d")) + "'"
        } else {
            ""
        }
        return parsed.formatDateLocal("d" + suffix + " MMM yyyy")
    }

    fun formattedCreateTime(): String {
        val date = updatedAt.takeIf { !updatedAt.isNullOrBlank() } ?: createdAt.orEmpty()
        if (date.isBlank()) {
            return ""
        }
        val parsed = date.parseDate("yyyy-MM-dd'T'HH:mm:ss'.000000Z'")
        if (Locale.getDefault().language == "en") {
            ordinalSuffix(parsed.formatDateLocal("d"))
        }
        // Formats a 12-hour clock time with an AM/PM marker, taken from the same timestamp the
        // date formatter uses.
        return parsed.formatDateLocal("hh:mm a")
    }
}
