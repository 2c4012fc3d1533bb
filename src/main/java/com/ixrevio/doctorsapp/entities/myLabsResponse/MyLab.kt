/*
 * Holds one lab entry decoded from JSON with kotlinx.serialization, mapping snake_case keys to
 * properties through SerialName. It also formats the creation timestamp for display and supplies a
 * DiffUtil callback for RecyclerView lists.
 */
package com.ixrevio.doctorsapp.entities.myLabsResponse

import androidx.recyclerview.widget.DiffUtil
import app.common.formatDateDefaultZone
import app.common.parseDateSafely
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON takes its default value.
 */
@Serializable
data class MyLab(
    @SerialName("created_at")
    var createdAt: String = "",
    var description: String? = "",
    @SerialName("unique_id")
    var uniqueId: String = "",
    @SerialName("doctor_id")
    var doctorId: Int = 0,
    @SerialName("doctor_name")
    var doctorName: String= "",
    var id: Int = 0,
    @SerialName("consultation_id")
    var consultationId: Int? = 0,
    @SerialName("is_closed")
    var isClosed: Boolean = true,
    var name: String = "",
    @SerialName("patient_db_id")
    var patientDbId: Int = 0,
    @SerialName("patient_id")
    var patientId: String = "",
    @SerialName("patient_image")
    var patientImage: String = "",
    @SerialName("patient_name")
    var patientName: String = "",
    @SerialName("patient_phone_number")
    var patientPhoneNumber: String = "",
    @SerialName("payment_status")
    var paymentStatus: Int = 0,
    @SerialName("reject_reason")
    var rejectReason: String? = "",
    @SerialName("speciality_id")
    var specialityId: String = "",
    var status: String? = ""
) {

    fun formattedCreateDate(): String {
        // An empty timestamp returns an empty string without attempting to parse.
        if (createdAt.isEmpty()) return ""
        val date = createdAt.parseDateSafely()
        return date.formatDateDefaultZone("dd-MM-yyyy")
    }

    /**
     * The pattern gives a 12-hour time with a marker, such as 02:05 PM for 14:05.
     */
    fun formattedCreateTime(): String {
        if (createdAt.isEmpty()) return ""
        val date = createdAt.parseDateSafely()
        return date.formatDateDefaultZone("hh:mm a")
    }


    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<MyLab>() {
            // Data-class equality compares every constructor property, so a change to any field
            // causes the row to rebind.
            override fun areContentsTheSame(
                oldItem: MyLab,
                newItem: MyLab,
            ) = oldItem == newItem

            // Rows match on id alone, so an entry whose other fields changed is treated as updated
            // rather than replaced.
            override fun areItemsTheSame(
                oldItem: MyLab,
                newItem: MyLab,
            ) = oldItem.id == newItem.id
        }
    }
}
