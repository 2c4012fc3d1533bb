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
     * For Java callers that pass the default mask last: a set bit i gives parameter i its default
     * (bit 0 id ... bit 7 locale), e.g. 242 keeps only id, isDoctor and name.
     */
    constructor(
        id: Int, isAdmin: Int, isDoctor: Int, name: String?, verifiedDate: String?, isIxrevioVerified: Int,
        profileImage: String?, locale: String?, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) 0 else id,
        if (mask and 2 != 0) 0 else isAdmin,
        if (mask and 4 != 0) 0 else isDoctor,
        if (mask and 8 != 0 || name == null) "" else name,
        if (mask and 16 != 0 || verifiedDate == null) "" else verifiedDate,
        if (mask and 32 != 0) 0 else isIxrevioVerified,
        if (mask and 64 != 0) "" else profileImage,
        if (mask and 128 != 0 || locale == null) "" else locale,
    )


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
