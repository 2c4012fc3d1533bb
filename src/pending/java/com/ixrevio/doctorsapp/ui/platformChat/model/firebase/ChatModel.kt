package com.ixrevio.doctorsapp.ui.platformChat.model.firebase

import ab.o_2
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType
import support.TimelineClickEvent

/**
 * senderId, senderName, message, receiverId and receiver_device_id have no defaults and must
 * always be passed. Omitted fields become a text message, stamped at creation time, not deleted,
 * with empty url and audioTime "00:00".
 */
data class ChatModel(
    @get:o_2("senderId") @set:o_2("senderId")
    var senderId: String,
    @get:o_2("senderName") @set:o_2("senderName")
    var senderName: String,
    @get:o_2("message") @set:o_2("message")
    var message: String,
    @get:o_2("type") @set:o_2("type")
    var type: Int = MessageType.Text.type,
    @get:o_2("timestamp") @set:o_2("timestamp")
    var timestamp: Long = TimelineClickEvent.currentTimestamp(),
    @get:o_2("delete") @set:o_2("delete")
    var delete: Boolean = false,
    @get:o_2("receiverId") @set:o_2("receiverId")
    var receiverId: String,
    @get:o_2("url") @set:o_2("url")
    var url: String = "",
    @get:o_2("audioTime") @set:o_2("audioTime")
    var audioTime: String = "00:00",
    @get:o_2("receiver_device_id") @set:o_2("receiver_device_id")
    var receiver_device_id: String,
)
