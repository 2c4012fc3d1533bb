/*
 * Models a paged article-list reply decoded with kotlinx.serialization: ArticleResponse wraps one
 * Paging page, whose data list holds ArticleResponseItem entries. Every field has a default, so
 * keys absent from the payload decode to empty or zero values, and snake_case keys are mapped
 * through SerialName. Each item is Parcelable and can format its creation date with an ordinal
 * suffix, extract a video id from its link, and convert itself into a TimelineResponseDataModel.
 */
package com.ixrevio.doctorsapp.entities

import android.os.Parcelable
import com.ixrevio.doctorsapp.entities.timelineResponse.Author
import com.ixrevio.doctorsapp.entities.timelineResponse.HashTagItem
import com.ixrevio.doctorsapp.entities.timelineResponse.TimelineResponseDataModel
import app.common.formatDateDefaultZone
import app.common.parseDateSafely
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleResponse (
    @Serializable
    var data: Paging = Paging(),
    @Serializable
    var message: String = "",
    @Serializable
    var status: Int = 0
) {
    /**
     * Page metadata together with the items of one page; the outer paging getter returns this same
     * object.
     */
    @Serializable
    data class Paging (
        @Serializable
        @SerialName("current_page")
        var currentPage: Int = 0,
        @Serializable
        var `data`: List<ArticleResponseItem> = emptyList(),
        @SerialName("first_page_url")
        @Serializable
        var firstPageUrl: String = "",
        @Serializable
        var from: Int = 0,
        @Serializable
        @SerialName("last_page")
        var lastPage: Int = 0,
        @SerialName("last_page_url")
        @Serializable
        var lastPageUrl: String = "",
        @SerialName("next_page_url")
        @Serializable
        var nextPageUrl: String = "",
        @Serializable
        var path: String = "",
        @SerialName("per_page")
        @Serializable
        var perPage: Int = 0,
        @SerialName("prev_page_url")
        @Serializable
        var prevPageUrl: String = "",
        @Serializable
        var to: Int = 0,
        @Serializable
        var total: Int = 0
    ) {
        /**
         * One article; link and thumb_images are the only nullable fields, so the helpers below
         * normalize them before use.
         */
        @Serializable
        @Parcelize
        data class ArticleResponseItem(
            @Serializable
            var author: Author = Author(),
            @SerialName("banner_images")
            @Serializable
            var bannerImages: List<String> = emptyList(),
            @SerialName("comments_count")
            @Serializable
            var commentsCount: Int = 0,
            @Serializable
            var content: String = "",
            @SerialName("created_at")
            @Serializable
            var createdAt: String = "",
            @Serializable
            var id: String = "",
            @Serializable
            @SerialName("is_active")
            var isActive: Int = 0,
            @Serializable
            @SerialName("is_liked")
            var isLiked: Int = 0,
            @Serializable
            @SerialName("likes_count")
            var likesCount: Int = 0,
            @Serializable
            @SerialName("link")
            var linkNull: String?  = "",
            @Serializable
            var title: String = "",
            @Serializable
            @SerialName("updated_at")
            var updatedAt: String = "",
            @Serializable
            @SerialName("current_image_position")
            var currentImagePosition: Int = 0,
            @Serializable
            @SerialName("thumb_images")
            var thumbImages: String? = "",

            @Serializable
            @SerialName("hashtags")
            val hashTags: ArrayList<HashTagItem> = java.util.ArrayList(),
        ): Parcelable {
            // Turns a null link into an empty string, so hasVideo and videoId treat a null link
            // and an empty one the same way.
            private fun getLinkSafe(): String {
                return linkNull ?: ""
            }
            // Parses createdAt twice: first to read the day of month as text, then to format the
            // whole date with the pattern chosen from that day.
            fun formattedCreateDate(): String {
                val day = createdAt.parseDateSafely().formatDateDefaultZone("d")

                // Ordinal suffix for the day of month
                val pattern = when {
                    // The teen exclusions keep 11, 12 and 13 on "th": day "21" gives "21st", "22"
                    // gives "22nd", but "11" falls through to "11th".
                    day.endsWith("1") && !day.endsWith("11") -> "d'st' MMMM yyyy"
                    day.endsWith("2") && !day.endsWith("12") -> "d'nd' MMMM yyyy"
                    day.endsWith("3") && !day.endsWith("13") -> "d'rd' MMMM yyyy"
                    else -> "d'th' MMMM yyyy"
                }

                // The quoted letters in the pattern are literal text, so a date on the 3rd renders
                // as "3rd", then the full month name, then the four-digit year.
                return createdAt.parseDateSafely().formatDateDefaultZone(pattern)
            }

            // An item counts as a video only when it has no banner images and its link is
            // non-empty.
            fun hasVideo() = bannerImages.isEmpty() && getLinkSafe().isNotEmpty()
            fun videoId(): String {
                if (hasVideo()) {
                    val link = getLinkSafe()
                    // Keeps the text after the last "watch?v=" marker, trimmed; a link ending in
                    // "watch?v=abc " yields "abc". Any text following the id is kept, and a link
                    // without the marker returns "".
                    val arr = link.split("watch?v=")
                    if (arr.size > 1)
                        return arr[arr.size - 1].trim()
                }
                return ""
            }
            // A non-numeric id becomes 0, a null thumbImages becomes "", and linkNull is passed
            // through even when null. bannerImages is copied into a new ArrayList, while hashTags
            // passes the same list instance.
            fun toTimelineResponseModel() = TimelineResponseDataModel(
                author = author.toTimelineAuthor(),
                bannerImages = ArrayList(bannerImages),
                commentsCount = commentsCount,
                content = content,
                createdAt = createdAt,
                id = id.toIntOrNull() ?: 0,
                isActive = isActive,
                isLiked = isLiked,
                likesCount = likesCount,
                pvtLink = linkNull,
                thumbImages = thumbImages.orEmpty(),
                title = title,
                updatedAt = updatedAt,
                hashTags = hashTags
            )
        }
    }

    /**
     * Read-only alias for data, returning the current Paging object.
     */
    val paging: Paging
        get() = data
}
