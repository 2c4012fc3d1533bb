/*
 * Holds a user's name and image URL for Firebase mapping; imageUrl is stored under the key
 * "image".
 */
package com.ixrevio.doctorsapp.firebaseDb.models.remote

import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

@Serializable
data class FirebaseUserModel constructor(
    @get:PropertyName("name") @set:PropertyName("name")
    var name: String = "",
    @get:PropertyName("image") @set:PropertyName("image")
    var imageUrl: String = ""
) {

}
