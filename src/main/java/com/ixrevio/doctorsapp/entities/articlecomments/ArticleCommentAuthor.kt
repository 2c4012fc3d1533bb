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
) : Parcelable
