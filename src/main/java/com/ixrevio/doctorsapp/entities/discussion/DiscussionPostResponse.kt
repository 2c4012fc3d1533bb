/*
 * Wraps one page of discussion posts with a message and numeric status.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Absent JSON keys yield an empty page, blank message and zero status.
 */
@Parcelize
@Serializable
data class DiscussionPostResponse(
    val data: DiscussionPostData = DiscussionPostData(),
    val message: String = "",
    val status: Int = 0,
): Parcelable
