/*
 * Wraps discussion group data; message and status default when keys are absent.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class DiscussionGroupsResponse(
    var data: DiscussionGroupData? = null,
    var message: String = "",
    var status: Int = 0
)
