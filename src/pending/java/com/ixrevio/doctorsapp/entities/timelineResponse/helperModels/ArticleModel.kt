package com.ixrevio.doctorsapp.entities.timelineResponse.helperModels

import android.os.Parcelable
import app.common.formatDateDefaultZone
import app.common.parseDateSafely
import app.contenttranslation.ContentTranslation
import com.ixrevio.doctorsapp.entities.timelineResponse.Author
import com.ixrevio.doctorsapp.entities.timelineResponse.HashTagItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ArticleModel(
        var author: Author = Author(),
        var bannerImages: ArrayList<String> = ArrayList(),
        var commentsCount: Int = 0,
        var content: String = "",
        var createdAt: String = "",
        var id: Int = 0,
        var isActive: Int = 0,
        var isDraft: Int = 0,
        var isLiked: Int = 0,
        var isRead: Int = 0,
        var likesCount: Int = 0,
        var link: String? = "",
        var priorityNo: Int = 0,
        var thumbImages: String = "",
        var title: String = "",
        var type: String = "",
        var updatedAt: String = "",
        var currentImagePosition : Int = 0,
        val hashTags: ArrayList<HashTagItem> = ArrayList(),
        var readsCount: Int = 0,
        var isSensitive: Int? = null,
        var reaction: String? = "unlike",
        var reactions: ArrayList<String> = arrayListOf(),
        @Contextual
        val titleTranslation: ContentTranslation = ContentTranslation(),
) : Parcelable {

    // Serialized, but not part of the parcel, equals, hashCode or copy
    @Contextual
    val descriptionTranslation: ContentTranslation = ContentTranslation()

    /**
     * A null link counts as empty in the video checks below.
     */
    private val linkSafe: String
        get() = link.orEmpty()

    fun formattedCreateDate(): String {

        // A blank date returns "" without being parsed.
        if (createdAt.isBlank()) return ""

        // Pattern "d" gives the unpadded day of month, so its last digit picks the suffix, with
        // 11, 12 and 13 kept as "th": 21 gives "21st", 12 gives "12th", 3 gives "3rd".
        val defaultGetMonth = createdAt.parseDateSafely()
            .formatDateDefaultZone("d")

        return createdAt.parseDateSafely()
                .formatDateDefaultZone(
                    if (defaultGetMonth.endsWith("1") && !defaultGetMonth.endsWith("11")) { "d'st' MMMM yyyy" }
                    else if (defaultGetMonth.endsWith("2") && !defaultGetMonth.endsWith("12")) { "d'nd' MMMM yyyy" }
                    else if (defaultGetMonth.endsWith("3") && !defaultGetMonth.endsWith("13")) { "d'rd' MMMM yyyy" }
                    else { "d'th' MMMM yyyy" }
                )
    }

    fun hasVideo(): Boolean {
        // A link counts as a video only when there are no banner images.
        return bannerImages.isEmpty() && linkSafe.isNotEmpty()
    }

    fun videoId(): String {
        return if (hasVideo()) {
            val strings = linkSafe.split("watch?v=")
            val string = if (strings.size > 1) {
                strings[strings.size - 1]
            } else {
                val stringsSlash = linkSafe.split("/")
                if (stringsSlash.size > 1) {
                    stringsSlash.last()
                } else {
                    // A link with neither separator leaves videoId at once with "".
                    return ""
                }
            }
            string.trim()
        } else ""
    }

}
