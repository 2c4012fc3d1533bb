/*
 * Models one insurance claim decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * properties, and provides a DiffUtil callback so a RecyclerView list of claims can work out which
 * rows changed.
 */
package com.ixrevio.doctorsapp.entities.insuranceClaimsResponse

import androidx.recyclerview.widget.DiffUtil
import com.ixrevio.doctorsapp.entities.ixrevioBundles.Patient
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so keys missing from the JSON fall back to zero, an empty string,
 * an empty list or a blank Patient.
 */
@Serializable
data class InsuranceClaimItem(
    @SerialName("category_id") var categoryId: Int = 0,
    @SerialName("coverage_percentage") var coveragePercentage: Double = 0.0,
    @SerialName("created_at") var createdAt: String = "",
    @SerialName("doctor_id") var doctorId: Int = 0,
    @SerialName("doctor_image") var doctorImage: String = "",
    @SerialName("doctor_name") var doctorName: String = "",
    @SerialName("enable_insurance_payment") var enableInsurancePayment: Boolean = false,
    var id: Int = 0,
    @SerialName("insurance_number") var insuranceNumber: String = "",
    @SerialName("insurance_partner_name") var insurancePartnerName: String = "",
    @SerialName("lab_order_id") var labOrderId: Int = 0,
    @SerialName("lab_order_unique_id") var labOrderUniqueId: String = "",
    var feedback: String = "",
    @SerialName("lab_tests") var labTests: List<String> = emptyList(),
    var notes: String = "",
    var patient: Patient = Patient(),
    @SerialName("payable_amount") var payableAmount: Int = 0,
    @SerialName("session_id") var sessionId: String = "",
    @SerialName("session_status") var sessionStatus: String = "",
    @SerialName("speciality_id") var specialityId: String = "",
    var status: String = "",
    @SerialName("total_amount") var totalAmount: Int = 0,
    var type: String = "",
) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<InsuranceClaimItem>() {
            override fun areItemsTheSame(
                oldItem: InsuranceClaimItem,
                newItem: InsuranceClaimItem
            ): Boolean {
                // Identity needs both id and type to match, so claims with id 5 but types that
                // differ count as separate rows.
                return oldItem.id == newItem.id && oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: InsuranceClaimItem,
                newItem: InsuranceClaimItem
            ): Boolean {
                // Data-class equality compares every constructor property, including patient and
                // the labTests list, so any changed field redraws the row.
                return oldItem == newItem
            }
        }
    }
}
