/*
 * Holds one notification decoded with kotlinx.serialization, mapping snake_case JSON keys onto
 * properties, and derives what a list row shows from it. formattedTime turns createdAt into a
 * time-only string when isToday is set, otherwise into a full date with an ordinal day suffix.
 * resId picks an icon from the numeric notificationType. The companion DiffUtil callback
 * identifies rows by notificationId and redraws them when any constructor property differs.
 */
package com.ixrevio.doctorsapp.entities.notification

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import app.common.formatDateLocal
import app.common.parseDate
import com.ixrevio.doctorsapp.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NotificationData(

    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("from_user_id")
    var fromUserId: Int = 0,
    @SerialName("from_user_name")
    var fromUserName: String = "",
    @SerialName("is_admin")
    var isAdmin: Int = 0,
    @SerialName("is_read")
    var isRead: Int = 0,
    var message: String = "",
    @SerialName("notification_id")
    var notificationId: Int = 0,
    @SerialName("notification_type")
    var notificationType: Int = 0,
    var link: String = "",
    var image: String = "",
    @SerialName("link_action")
    var linkAction: String = "",
    var payload: Payload = Payload(),
    var isHeader: Boolean = false,
    var title: String = "",
    var isToday: Boolean = false,

    ) {

    fun formattedTime(): String {

        // The pattern quotes the trailing .000000Z, so createdAt must end in exactly that text and
        // the Z is not read as a time zone.
        val date = createdAt.parseDate(sourceFormat = "yyyy-MM-dd'T'HH:mm:ss'.000000Z'")

        val format = if (isToday) {
            "hh:mm a"
        } else {
            // Ordinal suffix for the day of month
            val day = date.formatDateLocal("d")
            // The teens checks keep 11, 12 and 13 on th: 21 gives 21st, 22 gives 22nd, but 11
            // gives 11th.
            when {
                day.endsWith("1") && !day.endsWith("11") -> "d'st' MMM yyyy hh:mm a"
                day.endsWith("2") && !day.endsWith("12") -> "d'nd' MMM yyyy hh:mm a"
                day.endsWith("3") && !day.endsWith("13") -> "d'rd' MMM yyyy hh:mm a"
                else -> "d'th' MMM yyyy hh:mm a"
            }
        }

        // If formatDateLocal returns null, the !! makes this throw.
        return date.formatDateLocal(format)!!
    }

    @DrawableRes
    fun resId(): Int =
        when (notificationType) {
            // Unlisted types, including the default 0, fall through to the generic notification
            // icon.
            3, 5, 18 -> R.drawable.ic_heart_filled
            4, 6, 19 -> R.drawable.ic_comment_outline
            7 -> R.drawable.ic_search_pharmacy
            8 -> R.drawable.ic_search_lab
            9 -> R.drawable.ic_path_62_1
            10, 12, 16, 17 -> R.drawable.icon_medical_history_copy_1
            else -> R.drawable.ic_notification
        }

    companion object {

        val diffUtil = object : DiffUtil.ItemCallback<NotificationData>() {
            override fun areItemsTheSame(oldItem: NotificationData, newItem: NotificationData)=
                oldItem.notificationId == newItem.notificationId

            // Data-class equality compares every constructor property, so changing isHeader, title
            // or isToday also marks the row as changed.
            override fun areContentsTheSame(oldItem: NotificationData, newItem: NotificationData) =
                oldItem == newItem
        }
    }
}
