package com.ixrevio.doctorsapp.firebaseDb.models.remote

import ab.g
import ab.o_2
import kotlinx.serialization.Serializable
import app.support.TimestampClass

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; each new instance
 * takes its timestamp from TimestampClass.currentTimestamp() at construction. messageId is the
 * only nullable field.
 */
@Serializable
data class FirebaseMessageModel(
    @g @get:g @set:g
    var messageId: String? = "",
    @get:o_2("message") @set:o_2("message")
    var message: String = "",
    @get:o_2("type") @set:o_2("type")
    var type: Int = 1,
    @get:o_2("senderId") @set:o_2("senderId")
    var senderId: Int = 1,
    @get:o_2("receiverId") @set:o_2("receiverId")
    var receiverId: Int = 1,
    @get:o_2("url") @set:o_2("url")
    var url: String = "",
    @get:o_2("timestamp") @set:o_2("timestamp")
    var timestamp: Long = TimestampClass.currentTimestamp(),
    @get:o_2("doctorId") @set:o_2("doctorId")
    var doctorId:Int = 0,
    @get:o_2("paitentId") @set:o_2("paitentId")
    var paitentId:Int = 0,
    @get:o_2("consultationId") @set:o_2("consultationId")
    var consultationId:String = "",
    // Stored under "audio_time" in the database
    @get:o_2("audio_time") @set:o_2("audio_time")
    var audioTime:String = "00:00",
    @get:o_2("isDeleted") @set:o_2("isDeleted")
    var isDeleted:Int = 0,
    @get:o_2("receiver_device_id") @set:o_2("receiver_device_id")
    var receiver_device_id:String = "",
    @get:o_2("sender_name") @set:o_2("sender_name")
    var sender_name:String = "",
    @get:o_2("receiver_locale") @set:o_2("receiver_locale")
    var receiver_locale:String = "",
    @get:o_2("consultationPrimaryID") @set:o_2("consultationPrimaryID")
    var consultationPrimaryID:String = "",
    @get:o_2("family") @set:o_2("family")
    var family:Boolean = false
){
    /**
     * The serialization plugin places serializer() on this companion, which can also receive
     * extension functions.
     */
    companion object
}
