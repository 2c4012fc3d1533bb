/*
 * Wraps the followed-groups page; message and status default when absent.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.serialization.Serializable

@Serializable
data class FollowingGroupResponse(
    var data: FollowingGroupData?,
    var message: String = "",
    var status: Int = 0
)
