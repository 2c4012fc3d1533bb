/*
 * Models a response holding a Data payload, message and integer status, each defaulted.
 */
package com.ixrevio.doctorsapp.firebaseDb

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ChatMediaResponse(var data: Data = Data(), var message: String = "", var status: Int = 0)
