/*
 * Holds one chat message for display in a list, built either directly or from a stored Firebase
 * message record. The secondary constructor maps the record's fields onto the primary ones, while
 * lazy properties derive a display time, a presigned media link, a document name and a
 * date-difference label on first read. A companion DiffUtil callback lets a list adapter compare
 * old and new messages.
 */
package com.ixrevio.doctorsapp.ui.platformChat.model.locale

import android.text.SpannableStringBuilder
import android.text.style.URLSpan

import androidx.recyclerview.widget.DiffUtil

import app.common.MediaStorageUtils
import app.common.extractPathFromUrl

import com.ixrevio.doctorsapp.firebaseDb.FirebaseHelper
import com.ixrevio.doctorsapp.firebaseDb.FirebaseUtils
import com.ixrevio.doctorsapp.firebaseDb.models.locale.FirebaseMessageModel
import com.ixrevio.doctorsapp.ui.platformChat.model.MessageType

import links.ChatUtils

data class ChatModel(
    var messageId: String ="",
    var senderId: String = "0",
    var senderName: String = "",
    var message: String = "",
    var type: Int = MessageType.Text.INSTANCE.type,
    var timestamp: Long = System.currentTimeMillis(),
    var read: Boolean = false,
    var isSelected: Boolean = false,
    var url: String = "",
    var audioTime: String = "00:00",
    var audioPlaying: Boolean = false,
    var delete: Boolean = false,
    var prescriptionId: String = "",
    var prescriptionPrimaryID: String = "",
    var laboratoryId: String = "",
    var laboratoryPrimaryID: String = "",
    var hasResults: Boolean = false
) {

    /**
     * Leaves messageId, read and isSelected at their defaults; delete becomes true only when
     * isDeleted equals 1, and hasResults only when has_results equals 1L.
     */
    constructor(firebaseMessageModel: FirebaseMessageModel) : this(
        senderId = firebaseMessageModel.senderId.toString(),
        senderName = firebaseMessageModel.sender_name,
        message = firebaseMessageModel.message,
        type = firebaseMessageModel.type,
        timestamp = firebaseMessageModel.timestamp,
        url = firebaseMessageModel.url,
        audioTime = firebaseMessageModel.audioTime,
        delete = firebaseMessageModel.isDeleted == 1,
        prescriptionId = firebaseMessageModel.prescriptionId,
        prescriptionPrimaryID = firebaseMessageModel.prescriptionPrimaryID.toString(),
        laboratoryId = firebaseMessageModel.laboratoryId,
        laboratoryPrimaryID = firebaseMessageModel.laboratoryPrimaryID.toString(),
        hasResults = firebaseMessageModel.has_results == 1L
    )

    // Returns an empty string when decryption fails or yields null
    fun String.decryptedMessage(aesKey: String): String {
        return try {
            ChatUtils.decrypt(this, aesKey)!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Setting a new value also updates whether the message contains links
    var parsedMessage = SpannableStringBuilder(message)
        set(value) {
            val spans = value.getSpans(0, value.length, URLSpan::class.java)
            // Any URLSpan anywhere in the text, even one linked word, makes urlAvailable true.
            urlAvailable = spans.isNotEmpty()
            field = value
        }

    /**
     * Stays false until parsedMessage is assigned, because the property initializer does not run
     * the custom setter.
     */
    var urlAvailable: Boolean = false

    /**
     * Each lazy value is computed once on first read, so later changes to timestamp or url do not
     * update it.
     */
    val messageTime: String by lazy {
        FirebaseHelper.messageTime(timestamp)
    }
    val preSignedUrl: String by lazy {
        MediaStorageUtils.createPresignedUrl(url)
    }
    val documentName: String by lazy {
        preSignedUrl.extractPathFromUrl()
    }
    val dateDiff: String by lazy {
         FirebaseUtils.checkDateDiffForMessages(timestamp)
     }
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<ChatModel>() {
            override fun areItemsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
                // Messages are matched by sender and timestamp rather than messageId, which the
                // Firebase constructor leaves empty.
                return oldItem.senderId == newItem.senderId && oldItem.timestamp == newItem.timestamp
            }

            override fun areContentsTheSame(oldItem: ChatModel, newItem: ChatModel): Boolean {
                // Data class equality covers only primary constructor properties, so
                // parsedMessage, urlAvailable and the lazy values are ignored here.
                return oldItem == newItem
            }

        }
    }

}
