/*
 * Models a feed post detail reply: a status and message wrapping the post, its author, its
 * comments and its media. The models are read from JSON with kotlinx.serialization, where the
 * SerialName keys map snake_case fields, and they pass between Android components as Parcelable.
 * Every property has a default, so fields missing from the JSON fall back to empty or zero values.
 * The nested post and comment models add display helpers built on the createdAt strings and the
 * nullable link. Those helpers produce a comment's relative age, an ordinal post date, and whether
 * a video is present along with its id.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import android.os.Parcelable
import app.common.formatDateDefaultZone
import app.common.parseDateSafely
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Calendar
import java.util.TimeZone

/**
 * Root wrapper: data holds the post, while message and status are copied from the reply as they
 * are.
 */
@Serializable
@Parcelize
data class FeedDetailResponse(
    var `data`: FeedDetailResponseData = FeedDetailResponseData(),
    var message: String = "",
    var status: Int = 0
): Parcelable {

    /**
     * Holds one post. The link is read only through linkSafe, so hasVideo and videoId never see
     * null.
     */
    @Serializable
    @Parcelize
    data class FeedDetailResponseData(
        var author: FeedDetailResponseAuthor = FeedDetailResponseAuthor(),
        @SerialName("banner_images")
        var bannerImages: List<String> = listOf(),
        var comments: List<FeedDetailResponseComment> = listOf(),
        @SerialName("comments_count")
        var commentsCount: Int = 0,
        var content: String = "",
        @SerialName("created_at")
        var createdAt: String = "",
        var id: Int = 0,
        @SerialName("is_active")
        var isActive: Int = 0,
        @SerialName("is_liked")
        var isLiked: Int = 0,
        @SerialName("likes_count")
        var likesCount: Int = 0,
        @SerialName("link")
        var linkNull: String? = "",
        var reaction: String? = "unlike",
        var title: String = "",
        @SerialName("updated_at")
        var updatedAt: String = "",
        var wasRecentlyCreated: String = "",
        @SerialName(value = "hashtags")
        val hashTags: ArrayList<HashTagItem> = ArrayList(),
        @SerialName(value = "reactions")
        val reactions: ArrayList<String> = ArrayList(),

        var currentImagePosition: Int = 0
        ): Parcelable {

        /**
         * A null link is treated as an empty string.
         */
        private val linkSafe: String
            get() = linkNull?:""


        @Serializable
        @Parcelize
        data class FeedDetailResponseAuthor(
            var id: Int = 0,
            @SerialName("is_admin")
            var isAdmin: Int = 0,
            @SerialName("is_doctor")
            var isDoctor: Int = 0,
            var name: String = ""
        ) :Parcelable

        @Serializable
        @Parcelize
        data class FeedDetailResponseComment(
            @SerialName("admin_id")
            var adminId: String = "",
            var author: FeedDetailResponseCommentAuthor = FeedDetailResponseCommentAuthor(),
            var comment: String = "",
            @SerialName("created_at")
            var createdAt: String = "",
            var id: String = "",
            @SerialName("updated_at")
            var updatedAt: String = "",
            @SerialName("user_id")
            var userId: String = ""
        ) :Parcelable {

            /**
             * Builds a relative time label. commentAgo holds the label for less than a minute at
             * index 0, followed by singular/plural pairs for minutes, hours, days, months and years.
             */
            fun ago(commentAgo : Array<String>): String {
                // An empty array gives an empty label. A non-empty array needs 11 entries, or the
                // code throws when it reaches a higher index.
                if (commentAgo.isEmpty())
                    return ""
                // The elapsed milliseconds are put into a UTC calendar as if they were an instant
                // after the epoch. Each calendar field then counts elapsed time measured from 1
                // January 1970.
                val date = createdAt.parseDateSafely()
                val currentTime = System.currentTimeMillis()
                val timeAgoInMillis = currentTime - date.time
                val calendar = Calendar.getInstance().apply {
                    this.timeInMillis = timeAgoInMillis
                    this.timeZone = TimeZone.getTimeZone("UTC")
                }
                val year = calendar[Calendar.YEAR]
                // The years elapsed are the calendar year minus 1970. For example, about 400 days
                // gives 1971, so the label is "1 " plus commentAgo[9].
                if (year > 1970) {
                    val value = year - 1970
                    return value.toString() + " " +
                            if (value > 1) commentAgo[10] else commentAgo[9]
                }
                // MONTH is zero-based, so its value is the number of whole months past January
                // 1970.
                val month = calendar[Calendar.MONTH]
                if (month > 0) {
                    return month.toString() + " " +
                            if (month > 1) commentAgo[8] else commentAgo[7]
                }
                // Day of month starts at 1, so one is taken off. For example, 26 hours gives 2
                // January at 02:00, which yields "1 " plus commentAgo[5].
                val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
                if (dayOfMonth > 1) {
                    val value = dayOfMonth - 1
                    return value.toString() + " " +
                            if (value > 1) commentAgo[6] else commentAgo[5]
                }
                val hours = calendar[Calendar.HOUR_OF_DAY]
                if (hours > 0) {
                    return hours.toString() + " " +
                            if (hours > 1) commentAgo[4] else commentAgo[3]
                }
                // If less than a minute has passed, the code falls through to index 0.
                val minutes = calendar[Calendar.MINUTE]
                return if (minutes > 0) {
                    minutes.toString() + " " +
                            if (minutes > 1) commentAgo[2] else commentAgo[1]
                } else {
                    commentAgo[0]
                }
            }

            @Serializable
            @Parcelize
            data class FeedDetailResponseCommentAuthor(
                var id: String = "",
                @SerialName("is_admin")
                var isAdmin: Int = 0,
                @SerialName("is_doctor")
                var isDoctor: Int = 0,
                var name: String = "",
                @SerialName("profile_image")
                var profileImage: String = ""
            ) : Parcelable
        }

        /**
         * Formats createdAt as the day with an English ordinal suffix, the month name and the year.
         */
        fun formattedCreateDate(): String {
            if (createdAt.isBlank())
                return ""
            // The plain day number is formatted first, only to choose the suffix. Days 11, 12 and
            // 13 get "th", so 22 becomes "22nd" and 12 becomes "12th". The quoted letters in the
            // pattern are literal text.
            val day = createdAt.parseDateSafely().formatDateDefaultZone("d")
            return createdAt.parseDateSafely().formatDateDefaultZone(
                if (day.endsWith("1") && !day.endsWith(
                        "11"
                    )
                ) "d'st' MMMM yyyy" else if (day.endsWith(
                        "2"
                    ) && !day.endsWith("12")
                ) "d'nd' MMMM yyyy" else if (day.endsWith(
                        "3"
                    ) && !day.endsWith("13")
                ) "d'rd' MMMM yyyy" else "d'th' MMMM yyyy"
            )
        }

        /**
         * A post counts as a video only when it has no banner images and a non-empty link.
         */
        fun hasVideo(): Boolean {
            return bannerImages.isEmpty() && linkSafe.isNotEmpty()
        }

        /**
         * Takes the video id from a "watch?v=" link, or else from the last path segment of the link.
         */
        fun videoId(): String {
            if (hasVideo()) {
                // For example, ".../watch?v=abc123" gives "abc123". Everything after the last
                // "watch?v=" is kept.
                val list = linkSafe.split("watch?v=")
                return if (list.size > 1) {
                    list[list.size - 1].trim()
                } else {
                    // For example, ".../embed/xyz" gives "xyz". A link with no "/" gives an empty
                    // id.
                    val list2 = linkSafe.split("/")
                    return if (list2.size > 1) {
                        list2[list2.size - 1].trim()
                    } else {
                        ""
                    }
                }
            } else {
                return ""
            }
        }
    }
}
