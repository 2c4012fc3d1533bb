/*
 * Holds one patient search result decoded from JSON, with snake_case keys mapped through
 * SerialName. A shared DiffUtil callback matches rows by id, then by full equality, and three
 * helpers turn nullable fields into " : value" labels.
 */
package com.ixrevio.doctorsapp.entities.searchPatient

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so payloads may omit any key.
 */
@Serializable
data class SearchPatientItem(
    var email: String = "",
    var id: Int = 0,
    var name: String = "",
    @SerialName("patient_id")
    var patientId: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    var gender: String? = "",
    var city: String? = "",

    @SerialName("address2")
    var qurtier: String? = "",


    @SerialName("phone_number")
    var phoneNumber: String? = null

    ) {

    // DiffUtil item callback for efficient list updates in the adapter
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<SearchPatientItem>() {
            override fun areItemsTheSame(oldItem: SearchPatientItem, newItem: SearchPatientItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: SearchPatientItem, newItem: SearchPatientItem): Boolean {
                // Data-class equality compares every constructor property, so any changed field
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }

    // Formatted string for city display
    fun xmlCity(): String {
        // Null, empty or blank city gives " : -"; "Lyon" gives " : Lyon".
        return if (city != null) " : ${if (city.orEmpty().isBlank()) "-" else city}" else " : -"
    }

    // Formatted string for gender display
    fun xmlGender(): String {
        // Null, "" or any code besides "1" and "2" yields " : Other".
        return gender?.let {
            " : ${when (it) {
                "1" -> "Male"
                "2" -> "Female"
                else -> "Other"
            }}"
        } ?: " : Other"
    }

    // Formatted string for quartier display
    fun xmlQuartier(): String {
        // Same rule as xmlCity, applied to the address2 value.
        return if (qurtier != null) " : ${if (qurtier.orEmpty().isBlank()) "-" else qurtier}" else " : -"
    }
}
