/*
 * Models the reply to a login request: an access token with its expiry value and token type, plus
 * the user's profile from the JSON "data" key.
 */
package com.ixrevio.doctorsapp.entities.auth

import android.os.Parcelable
import com.ixrevio.doctorsapp.entities.profile.ProfileResponseDataNew
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode JSON that omits any key; a
 * missing "data" becomes an empty profile.
 */
@Serializable
@Parcelize
data class LoginResponseData(
    @SerialName("access_token")
    var accessToken: String = "",

    @SerialName("expires_in")
    var expiresIn: Long = 0,

    @SerialName("token_type")
    var tokenType: String = "",

    @SerialName("data")
    var user: ProfileResponseDataNew = ProfileResponseDataNew(),

    ) : Parcelable
