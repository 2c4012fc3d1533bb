/*
 * Maps snake_case JSON keys of a wallet history action onto nullable properties for
 * kotlinx.serialization.
 */
package com.ixrevio.doctorsapp.entities.wallet.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys keep the empty or zero default; explicit nulls decode as null.
 */
@Serializable
data class ActionData(
    @SerialName("consultation_id")
    var consultationId: String? = "",
    @SerialName("id")
    var id: Int? = 0,
    @SerialName("pid")
    var pid: String? = "",
    @SerialName("title")
    var title: String? = "",
    @SerialName("group_name")
    var groupName: String? = "",
    @SerialName("post_id")
    var postId: String? = "",
    @SerialName("topic_name")
    var topicName: String? = "",

    )
