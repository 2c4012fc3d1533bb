/*
 * An article record for timeline data that can be serialized and parcelled, plus helpers that
 * derive display values from its fields. Every constructor parameter has a default, so a missing
 * key or an omitted Java argument falls back to an empty or zero value. formattedCreateDate parses
 * createdAt twice: once to read the day number and once to format it with an English ordinal
 * suffix. hasVideo and videoId share linkSafe, and videoId returns an id only when hasVideo holds.
 */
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
    /**
     * For Java callers that pass the default mask last: a set bit i gives parameter i its default
     * (bit 0 author ... bit 23 titleTranslation), e.g. 16777215 gives all defaults.
     */
    constructor(
        author: Author?, bannerImages: ArrayList<String>?, commentsCount: Int, content: String?, createdAt: String?,
        id: Int, isActive: Int, isDraft: Int, isLiked: Int, isRead: Int, likesCount: Int, link: String?,
        priorityNo: Int, thumbImages: String?, title: String?, type: String?, updatedAt: String?,
        currentImagePosition: Int, hashTags: ArrayList<HashTagItem>?, readsCount: Int, isSensitive: Int?,
        reaction: String?, reactions: ArrayList<String>?, titleTranslation: ContentTranslation?,
        mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0 || author == null) Author() else author,
        if (mask and 2 != 0 || bannerImages == null) ArrayList() else bannerImages,
        if (mask and 4 != 0) 0 else commentsCount,
        if (mask and 8 != 0 || content == null) "" else content,
        if (mask and 16 != 0 || createdAt == null) "" else createdAt,
        if (mask and 32 != 0) 0 else id,
        if (mask and 64 != 0) 0 else isActive,
        if (mask and 128 != 0) 0 else isDraft,
        if (mask and 256 != 0) 0 else isLiked,
        if (mask and 512 != 0) 0 else isRead,
        if (mask and 1024 != 0) 0 else likesCount,
        if (mask and 2048 != 0) "" else link,
        if (mask and 4096 != 0) 0 else priorityNo,
        if (mask and 8192 != 0 || thumbImages == null) "" else thumbImages,
        if (mask and 16384 != 0 || title == null) "" else title,
        if (mask and 32768 != 0 || type == null) "" else type,
        if (mask and 65536 != 0 || updatedAt == null) "" else updatedAt,
        if (mask and 131072 != 0) 0 else currentImagePosition,
        if (mask and 262144 != 0 || hashTags == null) ArrayList() else hashTags,
        if (mask and 524288 != 0) 0 else readsCount,
        if (mask and 1048576 != 0) null else isSensitive,
        if (mask and 2097152 != 0) "unlike" else reaction,
        if (mask and 4194304 != 0 || reactions == null) arrayListOf() else reactions,
        if (mask and 8388608 != 0 || titleTranslation == null) ContentTranslation() else titleTranslation,
    )


    // Serialized, but not part of the parcel, equals, hashCode or copy
    @Contextual
    val descriptionTranslation: ContentTranslation = ContentTranslation()

    /**
     * Turns a null link into "", so hasVideo and videoId can use string checks without null
     * handling.
     */
    private val linkSafe: String
        get() = link.orEmpty()

    fun formattedCreateDate(): String {

        // A blank or whitespace-only createdAt returns "" before any parsing is attempted.
        if (createdAt.isBlank()) return ""

        // The "d" pattern gives the day without padding, for example "21"; the suffix choice below
        // depends only on how this string ends.
        val defaultGetMonth = createdAt.parseDateSafely()
            .formatDateDefaultZone("d")

        // The teens are excluded first: "11" ends in 1 but takes "th", while "21" takes "st", "22"
        // takes "nd" and "13" takes "th". The quoted suffix is followed by the month name and the
        // year.
        return createdAt.parseDateSafely()
                .formatDateDefaultZone(
                    if (defaultGetMonth.endsWith("1") && !defaultGetMonth.endsWith("11")) { "d'st' MMMM yyyy" }
                    else if (defaultGetMonth.endsWith("2") && !defaultGetMonth.endsWith("12")) { "d'nd' MMMM yyyy" }
                    else if (defaultGetMonth.endsWith("3") && !defaultGetMonth.endsWith("13")) { "d'rd' MMMM yyyy" }
                    else { "d'th' MMMM yyyy" }
                )
    }

    fun hasVideo(): Boolean {
        // An article counts as a video only when it has no banner images and a non-empty link.
        return bannerImages.isEmpty() && linkSafe.isNotEmpty()
    }

    fun videoId(): String {
        return if (hasVideo()) {
            // A link containing "watch?v=abc" splits into two parts, and the last part, "abc", is
            // used.
            val strings = linkSafe.split("watch?v=")
            val string = if (strings.size > 1) {
                strings[strings.size - 1]
            } else {
                // Without the "watch?v=" marker, the text after the last slash is used instead, so
                // a link ending in "/abc" gives "abc". A trailing slash gives "".
                val stringsSlash = linkSafe.split("/")
                if (stringsSlash.size > 1) {
                    stringsSlash.last()
                } else {
                    // This return leaves videoId itself and yields "" for a link that has neither
                    // the marker nor a slash.
                    return ""
                }
            }
            // Trimming removes whitespace around the extracted id before it is returned.
            string.trim()
        } else ""
    }

}
