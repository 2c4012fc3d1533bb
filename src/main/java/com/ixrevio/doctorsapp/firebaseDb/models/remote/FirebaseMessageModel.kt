/*
 * Describes one chat message both as a Firebase Realtime Database record and as a
 * kotlinx.serialization class. Each @PropertyName pair fixes the database key for reading and
 * writing, so renaming a Kotlin property leaves the stored key unchanged, and the key strings must
 * match existing records exactly. messageId carries Firebase's @Exclude on field, getter and
 * setter, so the database mapper neither writes nor fills it. kotlinx.serialization does not read
 * that annotation and still includes messageId.
 */
package com.ixrevio.doctorsapp.firebaseDb.models.remote

import com.google.firebase.database.Exclude
import com.google.firebase.database.PropertyName
import kotlinx.serialization.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; each new instance
 * takes its timestamp from System.currentTimeMillis() at construction. messageId is the
 * only nullable field.
 */
@Serializable
data class FirebaseMessageModel(
    @Exclude @get:Exclude @set:Exclude
    var messageId: String? = "",
    @get:PropertyName("message") @set:PropertyName("message")
    var message: String = "",
    @get:PropertyName("type") @set:PropertyName("type")
    var type: Int = 1,
    @get:PropertyName("senderId") @set:PropertyName("senderId")
    var senderId: Int = 1,
    @get:PropertyName("receiverId") @set:PropertyName("receiverId")
    var receiverId: Int = 1,
    @get:PropertyName("url") @set:PropertyName("url")
    var url: String = "",
    @get:PropertyName("timestamp") @set:PropertyName("timestamp")
    var timestamp: Long = System.currentTimeMillis(),
    @get:PropertyName("doctorId") @set:PropertyName("doctorId")
    var doctorId:Int = 0,
    @get:PropertyName("paitentId") @set:PropertyName("paitentId")
    var paitentId:Int = 0,
    @get:PropertyName("consultationId") @set:PropertyName("consultationId")
    var consultationId:String = "",
    // Stored under "audio_time" in the database
    @get:PropertyName("audio_time") @set:PropertyName("audio_time")
    var audioTime:String = "00:00",
    @get:PropertyName("isDeleted") @set:PropertyName("isDeleted")
    var isDeleted:Int = 0,
    @get:PropertyName("receiver_device_id") @set:PropertyName("receiver_device_id")
    var receiver_device_id:String = "",
    @get:PropertyName("sender_name") @set:PropertyName("sender_name")
    var sender_name:String = "",
    @get:PropertyName("receiver_locale") @set:PropertyName("receiver_locale")
    var receiver_locale:String = "",
    @get:PropertyName("consultationPrimaryID") @set:PropertyName("consultationPrimaryID")
    var consultationPrimaryID:String = "",
    @get:PropertyName("family") @set:PropertyName("family")
    var family:Boolean = false
){
    // Left empty on purpose: the kotlinx.serialization plugin adds the generated serializer()
    // function to this companion, so callers reach it as FirebaseMessageModel.serializer().
    companion object
}
