/*
 * Holds a join flag and a member count from snake_case JSON; both are mutable and default to zero
 * when their keys are absent.
 */
package com.ixrevio.doctorsapp.entities.discussion

import androidx.annotation.Keep

@Keep
@kotlinx.serialization.Serializable
data class JoinTopicData(
    @kotlinx.serialization.SerialName("is_join")
    var isJoin: Int = 0,
    @kotlinx.serialization.SerialName("members_count")
    var membersCount: Int = 0
)
