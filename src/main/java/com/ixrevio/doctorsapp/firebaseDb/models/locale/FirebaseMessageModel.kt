/*
 * Models one chat message stored in the Firebase Realtime Database, including a consultation,
 * prescription or laboratory link and a media URL. The `@PropertyName` annotations tie each
 * property to its database key, so keys keep the snake_case or misspelled names the stored data
 * uses. Values such as the display time, date difference, presigned URL and document path are
 * derived on first access and then reused. The decrypted text is cached the same way. The two
 * `getValue` overloads build an instance by hand from a snapshot or a transaction's mutable data.
 */
package com.ixrevio.doctorsapp.firebaseDb.models.locale

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.Exclude
import com.google.firebase.database.MutableData
import com.google.firebase.database.PropertyName
import com.ixrevio.doctorsapp.firebaseDb.FirebaseHelper
import com.ixrevio.doctorsapp.firebaseDb.FirebaseUtils
import links.ChatUtils
import kotlinx.serialization.Serializable
import app.common.MediaStorageUtils
import app.common.extractPathFromUrl

/**
 * `messageId` is excluded from reads and writes by the database mapper, and neither `getValue`
 * sets it, so callers must fill it in themselves.
 */
@Serializable
data class FirebaseMessageModel(
    @field:Exclude @get:Exclude @set:Exclude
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
    var doctorId: Int = 0,
    @get:PropertyName("paitentId") @set:PropertyName("paitentId")
    var paitentId: Int = 0,
    @get:PropertyName("consultationId") @set:PropertyName("consultationId")
    var consultationId: String = "",
    @get:PropertyName("audio_time") @set:PropertyName("audio_time")
    var audioTime: String = "00:00",
    @get:PropertyName("isDeleted") @set:PropertyName("isDeleted")
    var isDeleted: Int = 0,
    @get:PropertyName("receiver_device_id") @set:PropertyName("receiver_device_id")
    var receiver_device_id: String = "",
    @get:PropertyName("sender_name") @set:PropertyName("sender_name")
    var sender_name: String = "",
    @get:PropertyName("receiver_locale") @set:PropertyName("receiver_locale")
    var receiver_locale: String = "",
    @get:PropertyName("consultationPrimaryID") @set:PropertyName("consultationPrimaryID")
    var consultationPrimaryID: String = "",
    @get:PropertyName("family") @set:PropertyName("family")
    var family: Boolean = false,
    @get:PropertyName("prescriptionId") @set:PropertyName("prescriptionId")
    var prescriptionId: String = "",
    @get:PropertyName("prescriptionPrimaryID") @set:PropertyName("prescriptionPrimaryID")
    var prescriptionPrimaryID: Int = 0,
    @get:PropertyName("laboratoryId") @set:PropertyName("laboratoryId")
    var laboratoryId: String = "",
    @get:PropertyName("laboratoryPrimaryID") @set:PropertyName("laboratoryPrimaryID")
    var laboratoryPrimaryID: Int = 0,
    @get:PropertyName("has_results") @set:PropertyName("has_results")
    var has_results: Long = 0
) {
    // Each lazy value is computed once, so changing `timestamp` or `url` after the first read does
    // not refresh `messageTime`, `dateDiff`, `preSignedUrl` or `documentName`.
    val timeStampLong by lazy {
        timestamp.toString().toLongOrNull() ?: 0L
    }

    // Reading `documentName` also creates this URL, because the path is taken from the presigned
    // URL rather than from `url`.
    val preSignedUrl by lazy {
        MediaStorageUtils.createPresignedUrl(url)
    }

    val messageTime by lazy {
        FirebaseHelper.messageTime(timeStampLong)
    }

    val dateDiff by lazy {
        FirebaseUtils.checkDateDiffForMessages(timeStampLong)
    }

    val documentName by lazy {
        preSignedUrl.extractPathFromUrl()
    }

    // An empty string here means "not yet decrypted", so a decryption that returns empty text is
    // attempted again on every call.
    private var decryptedMessage = ""

    // Decrypts the message on first use and caches the result.
    fun decryptedMessage(aesKey: String): String {
        // Once a non-empty result is stored, later calls return it whatever `aesKey` they pass,
        // and changing `message` does not reset it.
        if (decryptedMessage.isEmpty()) {
            decryptedMessage = ChatUtils.getDecryptedString(message, aesKey)
        }
        return decryptedMessage
    }

    companion object {
        /**
         * The cast to a generic `Map` cannot be checked at runtime, which is why the warning is
         * suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        fun getValue(dataSnapShot: DataSnapshot): FirebaseMessageModel {
            // If the node is missing or is not a map, every field falls back to the defaults
            // below.
            val data = dataSnapShot.value as? Map<String, Any?> ?: hashMapOf()
            // Only these eleven keys are read, and the other properties keep their constructor
            // defaults. Missing numeric keys give 0 here, not the constructor's 1. Numbers are
            // parsed from their string form: a stored Long 42 becomes "42" and then 42, but a
            // Double 42.0 becomes "42.0", fails `toIntOrNull` and yields 0.
            return FirebaseMessageModel(
                message = data["message"]?.toString() ?: "",
                receiver_device_id = data["receiver_device_id"]?.toString() ?: "",
                type = data["type"]?.toString()?.toIntOrNull() ?: 0,
                senderId = data["senderId"]?.toString()?.toIntOrNull() ?: 0,
                receiverId = data["receiverId"]?.toString()?.toIntOrNull() ?: 0,
                url = data["url"]?.toString() ?: "",
                timestamp = data["timestamp"]?.toString()?.toLongOrNull() ?: System.currentTimeMillis(),
                doctorId = data["doctorId"]?.toString()?.toIntOrNull() ?: 0,
                paitentId = data["paitentId"]?.toString()?.toIntOrNull() ?: 0,
                consultationId = data["consultationId"]?.toString() ?: "",
                isDeleted = data["isDeleted"]?.toString()?.toIntOrNull() ?: 0
            )
        }

        /**
         * Mirrors the snapshot overload for use inside database transactions, so changes to the
         * key list or defaults must be made in both.
         */
        @Suppress("UNCHECKED_CAST")
        fun getValue(mutableData: MutableData): FirebaseMessageModel {
            val data = mutableData.value as? Map<String, Any?> ?: hashMapOf()
            return FirebaseMessageModel(
                message = data["message"]?.toString() ?: "",
                receiver_device_id = data["receiver_device_id"]?.toString() ?: "",
                type = data["type"]?.toString()?.toIntOrNull() ?: 0,
                senderId = data["senderId"]?.toString()?.toIntOrNull() ?: 0,
                receiverId = data["receiverId"]?.toString()?.toIntOrNull() ?: 0,
                url = data["url"]?.toString() ?: "",
                timestamp = data["timestamp"]?.toString()?.toLongOrNull() ?: System.currentTimeMillis(),
                doctorId = data["doctorId"]?.toString()?.toIntOrNull() ?: 0,
                paitentId = data["paitentId"]?.toString()?.toIntOrNull() ?: 0,
                consultationId = data["consultationId"]?.toString() ?: "",
                isDeleted = data["isDeleted"]?.toString()?.toIntOrNull() ?: 0
            )
        }
    }

}
