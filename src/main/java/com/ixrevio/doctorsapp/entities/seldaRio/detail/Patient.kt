/*
 * Serializable patient record whose JSON keys city1 and address2 map to city and qurtier; its
 * helpers turn gender, city and quartier into display suffixes that begin with " : ".
 */
package com.ixrevio.doctorsapp.entities.seldaRio.detail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Patient(
    var id: Int = 0,
    var image: String = "",
    var name: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("patient_id")
    var patientId: String = "",
    var gender: String? = "",
    @SerialName("city1")
    var city: String? = "",
    @SerialName("address2")
    var qurtier: String? = ""
) {
    /**
     * A null or blank city yields " : -"; otherwise the text follows the colon, so "Lyon" gives "
     * : Lyon".
     */
    fun xmlCity(): String {
        return if (city != null) {
            " : ${
                city?.let {
                    if (it.isBlank()) {
                        "-"
                    } else {
                        it
                    }
                }
            }"
        } else " : -"
    }

    fun xmlGender(): String {
        if (gender == null) return " : Other"
        // Only the codes "1" and "2" map to Male and Female; any other value, including empty,
        // becomes Other.
        val genderText = if (gender == "1") {
            "Male"
        } else if (gender == "2") {
            "Female"
        } else {
            "Other"
        }
        return " : $genderText"
    }

    /**
     * Applies the same null-or-blank-to-dash rule as xmlCity, but to qurtier.
     */
    fun xmlQuartier(): String {
        return if (qurtier != null) {
            " : ${
                qurtier?.let {
                    if (it.isBlank()) {
                        "-"
                    } else {
                        it
                    }
                }
            }"
        } else " : -"
    }

}
