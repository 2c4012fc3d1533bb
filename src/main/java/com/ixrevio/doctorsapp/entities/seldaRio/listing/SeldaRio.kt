/*
 * Holds one record decoded from JSON whose snake_case keys map onto these properties. It adds a
 * display date built from createdAt, and a DiffUtil callback that list adapters use to match
 * records and detect changes.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.listing

import androidx.recyclerview.widget.DiffUtil
import app.common.formatDateLocal
import app.common.ordinalSuffix
import app.common.parseDate
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SeldaRio(
    var id: Int = 0,
    @SerialName(value = "created_at") var createdAt: String = "",
    var status: Int = 0,
    @SerialName("payment_status") var paymentStatus: Int? = 0,
    @SerialName("reject_reason") var rejectReason: String = "",
    @SerialName("doctor_name") var doctorName: String? = null,
    @SerialName(value = "speciality_id") var specialityId: Int? = null,
    @SerialName(value = "patient_name") var name: String = "",
    @SerialName(value = "patient_db_id") var patientDbId: Int = 0,
    @SerialName("patient_id") var patientId: String = "",
    @SerialName(value = "patient_image") var patientImage: String = "",
    @SerialName(value = "patient_phone_number") var phoneNumber: String? = null,
    @SerialName("total_amount") var totalAmount: Double = 0.0,
    var currency: String = "",
    var feedback: String? = "",
    @SerialName(value = "laboratory") var laboratories: List<String> = emptyList(),
) {
    /**
     * Computed once on first read, so later edits to createdAt do not change it. It is outside the
     * primary constructor, so equals ignores it.
     */
    val createdDate by lazy { formattedCreateDate() }

    private fun formattedCreateDate(): String {
        if (createdAt.isEmpty()) {
            return ""
        }
        // Expects milliseconds and a literal Z suffix.
        val date = createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // English dates carry an ordinal suffix after the day, e.g. "1st"
        val suffix = if (Locale.getDefault().language == "en") {
            "'" + ordinalSuffix(date.formatDateLocal("d")) + "'"
        } else {
            ""
        }
        // The suffix is quoted so the formatter prints it as literal text. For example, a suffix
        // of "st" gives the pattern "d'st' MMM yyyy".
        return date.formatDateLocal("d" + suffix + " MMM yyyy")
    }

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SeldaRio>() {
            override fun areItemsTheSame(
                oldItem: SeldaRio,
                newItem: SeldaRio
            ): Boolean {
                // Records with the same id count as one item even when other fields change.
                return newItem.id == oldItem.id
            }

            override fun areContentsTheSame(
                oldItem: SeldaRio,
                newItem: SeldaRio
            ): Boolean {
                // Data class equality compares every constructor property, including the
                // laboratories list by content.
                return newItem == oldItem
            }

        }
    }

}
