package com.ixrevio.doctorsapp.entities.verifyEmailResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One specialty. isChecked is the list's own selection state and is not read from the server.
 */
@Parcelize
@Serializable
data class Category(
    var id: String = "",
    var name: String = "",
    @Transient
    @get:JvmName("getChecked")
    @set:JvmName("setChecked")
    var isChecked: Boolean = false
) : Parcelable
