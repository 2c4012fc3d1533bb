package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class DoctorDetail(
    var id: Int = 0,
    var name: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("deleted_at")
    var deletedAt: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    var specialization: String = "",
    @SerialName("speciality_list")
    var specialistList: List<String> = emptyList()
) : Parcelable {

    /**
     * Overwrites specialization with specialistList joined by ", ", so ["a","b"] becomes "a, b".
     * It only runs when specialization is already non-empty, and an empty list leaves it empty.
     */
    fun convertSpecialization() {
        if (this.specialization.isNotEmpty())
            this.specialization = specialistList.joinToString(", ")
    }

}
