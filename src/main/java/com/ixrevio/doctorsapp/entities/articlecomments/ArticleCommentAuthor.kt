package com.ixrevio.doctorsapp.entities.articlecomments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flags decode as JSON integers, not booleans, and the is_staff key fills isIxrevioVerified.
 * Parcelable lets it travel in a Bundle.
 */
@Parcelize
@Serializable
data class ArticleCommentAuthor(
    var id: Int = 0,
    @SerialName("is_admin")
    var isAdmin: Int = 0,
    @SerialName("is_doctor")
    var isDoctor: Int = 0,
    var name: String = "",
    @SerialName("verified_date")
    var verifiedDate: String = "",
    var locale: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("is_staff")
    var isIxrevioVerified: Int = 0
) : Parcelable {
    /**
     * For Java callers that pass the default mask last: a set bit i gives parameter i its default
     * (bit 0 id ... bit 7 isIxrevioVerified), e.g. 178 keeps id, isDoctor, name and profileImage.
     */
    constructor(
        id: Int, isAdmin: Int, isDoctor: Int, name: String?, verifiedDate: String?, locale: String?,
        profileImage: String?, isIxrevioVerified: Int, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) 0 else id,
        if (mask and 2 != 0) 0 else isAdmin,
        if (mask and 4 != 0) 0 else isDoctor,
        if (mask and 8 != 0 || name == null) "" else name,
        if (mask and 16 != 0 || verifiedDate == null) "" else verifiedDate,
        if (mask and 32 != 0 || locale == null) "" else locale,
        if (mask and 64 != 0 || profileImage == null) "" else profileImage,
        if (mask and 128 != 0) 0 else isIxrevioVerified,
    )
}
