/*
 * Holds one row of the recent chat list and tells a list adapter how to compare rows. Two rows are
 * the same chat when user_id matches, and they are unchanged when all constructor fields are
 * equal, which is data-class equality. The display time is derived lazily from last_update_time,
 * and an extension decrypts message text with a given key.
 */
package com.ixrevio.doctorsapp.ui.platformChat.model.locale

import androidx.recyclerview.widget.DiffUtil
import links.ChatUtils
import app.common.formatDateLocal
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class RecentChatModel(

    val last_update_time: Long = 0L,
    var name: String = "",
    var profile_image: String = "",
    var user_id: String = "",
    var unread_count: Long = 0L,
    var last_message_type: Long = 1L,
    var last_message: String = "",

    ) {
    /**
     * Computed on first read and then cached, so a row created before midnight keeps its
     * time-of-day label until it is replaced. It is not part of equality. Example: a message from
     * today at 14:05 shows 02:05 PM.
     */
    val lastUpdateTime by lazy {
        val today = Date().formatDateLocal("dd-MM-yyyy")
        // Yesterday is now minus 24 hours reduced to a day string, so the when compares calendar
        // days rather than elapsed time.
        val yesterday = Date(System.currentTimeMillis() - 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds).formatDateLocal("dd-MM-yyyy")
        val msgDate = Date(last_update_time).formatDateLocal("dd-MM-yyyy")
        when (msgDate) {
            today -> {
                Date(last_update_time).formatDateLocal("hh:mm a")
            }
            yesterday -> "Yesterday"
            else -> Date(last_update_time).formatDateLocal("dd MMM yyyy")
        }
    }

    /**
     * Returns an empty string on failure, so callers cannot tell a failed decryption from an empty
     * message.
     */
    fun String.decryptedMessage(aesKey: String): String {
        return try {
            // If decrypt returns null, !! throws, and the catch turns that into an empty string
            // like any other decryption error.
            ChatUtils.decrypt(this, aesKey)!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    companion object {

        val diffUtil = object : DiffUtil.ItemCallback<RecentChatModel>() {
            override fun areItemsTheSame(
                oldItem: RecentChatModel,
                newItem: RecentChatModel
            ): Boolean {
                // Matching only on user_id lets a new message update the existing row instead of
                // adding a second one.
                return oldItem.user_id == newItem.user_id
            }

            override fun areContentsTheSame(
                oldItem: RecentChatModel,
                newItem: RecentChatModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
