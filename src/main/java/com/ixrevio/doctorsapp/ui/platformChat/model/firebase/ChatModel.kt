/*
 * Models one chat message stored in Firebase Realtime Database; putting PropertyName on both
 * getter and setter keeps the stored keys exactly as written, such as receiver_device_id.
 */
package com.ixrevio.doctorsapp.ui.platformChat.model.firebase

import com.google.firebase.database.PropertyName
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType

/**
 * Sender, message and receiver fields must be supplied; the rest default to a text message stamped
 * with the current time in milliseconds, not deleted, with an empty url and 00:00 audio time.
 */
data class ChatModel(
    @get:PropertyName("senderId") @set:PropertyName("senderId")
    var senderId: String,
    @get:PropertyName("senderName") @set:PropertyName("senderName")
    var senderName: String,
    @get:PropertyName("message") @set:PropertyName("message")
    var message: String,
    @get:PropertyName("type") @set:PropertyName("type")
    var type: Int = MessageType.Text.INSTANCE.type,
    @get:PropertyName("timestamp") @set:PropertyName("timestamp")
    var timestamp: Long = System.currentTimeMillis(),
    @get:PropertyName("delete") @set:PropertyName("delete")
    var delete: Boolean = false,
    @get:PropertyName("receiverId") @set:PropertyName("receiverId")
    var receiverId: String,
    @get:PropertyName("url") @set:PropertyName("url")
    var url: String = "",
    @get:PropertyName("audioTime") @set:PropertyName("audioTime")
    var audioTime: String = "00:00",
    @get:PropertyName("receiver_device_id") @set:PropertyName("receiver_device_id")
    var receiver_device_id: String,
)
