/*
 * Carries a session's channel token, id and status from snake_case JSON, and can be passed between
 * Android components.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Missing JSON keys decode to null, since every field defaults to null.
 */
@Parcelize
@kotlinx.serialization.Serializable
data class Generalist(
    @kotlinx.serialization.SerialName("agora_channel_token")
    val agoraChannelToken: String? = null,
    @kotlinx.serialization.SerialName("session_id")
    val sessionId: String? = null,
    @kotlinx.serialization.SerialName("session_status")
    val sessionStatus: Int? = null
) : Parcelable
