package com.ixrevio.doctorsapp.entities.info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The patient details shown in the call's user info dialog; coverage is a fraction as text.
 */
@Serializable
@Parcelize
data class UserInformation(
    val image: String? = null,
    val name: String? = null,
    val dob: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val coverage: String? = null
) : Parcelable
