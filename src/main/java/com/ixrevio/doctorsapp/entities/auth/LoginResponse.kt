/*
 * Models a login reply that kotlinx.serialization decodes and Android can pass along as a
 * Parcelable.
 */
package com.ixrevio.doctorsapp.entities.auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to their defaults: an empty LoginResponseData, an empty message and status
 * 0.
 */
@Serializable
@Parcelize
data class LoginResponse(
    var data: LoginResponseData = LoginResponseData(),
    var message: String = "",
    var status: Int = 0
) : Parcelable
