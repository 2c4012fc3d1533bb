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
) : Parcelable {
    /**
     * For Java callers that pass the default mask last: a set bit i gives parameter i its default
     * 0 (bit 0 articleCommentId ... bit 4 startIndex).
     */
    constructor(
        articleCommentId: Int, doctorId: Int, endIndex: Int, id: Int, startIndex: Int, mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) 0 else articleCommentId,
        if (mask and 2 != 0) 0 else doctorId,
        if (mask and 4 != 0) 0 else endIndex,
        if (mask and 8 != 0) 0 else id,
        if (mask and 16 != 0) 0 else startIndex,
    )
}
