package com.ixrevio.doctorsapp.entities.articlecomments

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to 0, so a JSON key that is absent decodes as 0 instead of failing.
 */
@Serializable
@Parcelize
data class Tags(
    @SerialName("article_comment_id")
    var articleCommentId: Int = 0,
    @SerialName("doctor_id")
    var doctorId: Int = 0,
    @SerialName("end_index")
    var endIndex: Int = 0,
    var id: Int = 0,
    @SerialName("start_index")
    var startIndex: Int = 0
) : Parcelable
