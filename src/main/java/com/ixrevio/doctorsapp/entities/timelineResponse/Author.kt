package com.ixrevio.doctorsapp.entities.timelineResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Author(
    var id: Int = 0,
    @SerialName("is_admin")
    var isAdmin: Int = 0,
    @SerialName("is_doctor")
    var isDoctor: Int = 0,
    var name: String = "",
    @SerialName("verified_date")
    var verifiedDate: String = "",
    @SerialName("is_staff")
    var isIxrevioVerified: Int = 0,
    @SerialName("profile_image")
    var profileImage: String? = "",
    var locale: String = ""
) : Parcelable {

    /**
     * Returns the same Author type but keeps only id, isAdmin, isDoctor and name. verifiedDate,
     * isIxrevioVerified, profileImage and locale fall back to their defaults.
     */
    fun toTimelineAuthor(): com.ixrevio.doctorsapp.entities.timelineResponse.Author {
        return com.ixrevio.doctorsapp.entities.timelineResponse.Author(
            id = this.id,
            isAdmin = this.isAdmin,
            isDoctor = this.isDoctor,
            name = this.name
        )
    }
}
