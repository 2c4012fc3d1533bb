/*
 * Holds two integer block flags, both defaulting to zero.
 */
package com.ixrevio.doctorsapp.firebaseDb.models.remote

import androidx.annotation.Keep
import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

/**
 * The annotations on each getter and setter tie the Firebase database keys to the exact property
 * names.
 */
@Serializable
@Keep
data class FirebaseBlockUserModel(
    @get:PropertyName("isBlocked") @set:PropertyName("isBlocked")
    var isBlocked: Int = 0,
    @get:PropertyName("blockedByUser") @set:PropertyName("blockedByUser")
    var blockedByUser: Int = 0
)
