package com.ixrevio.doctorsapp.entities.articlecomments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Flags are Ints, not Booleans; isIxrevioVerified is read from "is_staff". Defaults fill in any
 * missing JSON fields.
 */
@Serializable
@Parcelize
data class ArticleReplyAuthor(
    var id: Int = 0,
    @SerialName("is_admin")
    var isAdmin: Int = 0,
    @SerialName(value = "is_doctor")
    var isDoctor: Int = 0,
    @SerialName("is_staff")
    var isIxrevioVerified: Int = 0,
    var name: String = "",
    @SerialName("verified_date")
    var verifiedDate: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    var locale: String = "",
) : Parcelable
