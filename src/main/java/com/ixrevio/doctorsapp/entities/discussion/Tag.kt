package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable, parcelable record of id, doctor id, start and end indices and subforum comment id,
 * mapped from snake_case JSON keys; each field defaults to zero when its key is absent, and all
 * stay mutable.
 */
@Parcelize
@Serializable
data class Tag(
    var id: Int = 0,
    @SerialName("doctor_id")
    var doctorId: Int = 0,
    @SerialName("start_index")
    var startIndex: Int = 0,
    @SerialName("end_index")
    var endIndex: Int = 0,
    @SerialName("subforum_comment_id")
    var subForumCommentId: Int = 0,
) : Parcelable
