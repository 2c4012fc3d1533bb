/*
 * Holds one reply to a post comment, serialized from JSON and parceled between Android components.
 * It formats the reply's age and the text that is copied to the clipboard. writeToParcel writes
 * the fields in a fixed order, and Creator reads them back in that same order, with the tag list
 * preceded by its count. commentTranslation and parsedComment are outside the constructor and are
 * never written to the parcel.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import app.ui.comment.CommentClipboardBase
import app.common.parseDate
import app.common.timeAgo
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.contenttranslation.ContentTranslation

@Serializable
data class PostCommentsReply(
    var author: Author = Author(),
    var comment: String = "",
    @SerialName("comment_id") val commentId: Int = 0,
    @SerialName("created_at") var createdAt: String = "",
    @SerialName("edited_at") var editedAt: String = "",
    val id: Int = 0,
    @SerialName("forum_tags") var tags: List<Tag> = emptyList(),
    @SerialName("is_reported") var isReported: Int = 0
) : CommentClipboardBase(), Parcelable {

    @Contextual
    val commentTranslation = ContentTranslation(0)

    @Contextual
    var parsedComment: SpannableStringBuilder? = null

    // Relative time since the last edit, or since creation when never edited
    fun ago(context: Context): String {
        // A blank createdAt returns an empty string before any date parsing, even when editedAt is
        // set.
        if (createdAt.isBlank()) {
            return ""
        }
        var date = editedAt
        if (date.isBlank()) {
            date = createdAt
        }
        // The pattern treats ".000000Z" as literal text, so it only matches timestamps carrying
        // exactly that suffix.
        return date.parseDate("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").timeAgo(context)
    }

    override fun getCommentToCopyToClipboard(): String {
        // For example, author name "A" and comment "ok" give "@A: ok".
        return "@" + this.author.name + ": " + this.comment
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        author.writeToParcel(parcel, flags)
        parcel.writeString(comment)
        parcel.writeInt(commentId)
        parcel.writeString(createdAt)
        parcel.writeString(editedAt)
        parcel.writeInt(id)
        // The count goes first so that createFromParcel knows how many tags to read.
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, flags)
        }
        parcel.writeInt(isReported)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PostCommentsReply> {
        override fun createFromParcel(parcel: Parcel): PostCommentsReply {
            val author = Author.CREATOR.createFromParcel(parcel)
            // The non-null assertion holds because writeToParcel writes these strings from
            // non-null properties.
            val comment = parcel.readString()!!
            val commentId = parcel.readInt()
            val createdAt = parcel.readString()!!
            val editedAt = parcel.readString()!!
            val id = parcel.readInt()
            val tagCount = parcel.readInt()
            val tags = ArrayList<Tag>(tagCount)
            for (i in 0 until tagCount) {
                // Each tag must be read by the counterpart of tag.writeToParcel, or later fields
                // shift.
                tags.add(parcelableCreator<Tag>().createFromParcel(parcel))
            }
            val isReported = parcel.readInt()
            return PostCommentsReply(author, comment, commentId, createdAt, editedAt, id, tags, isReported)
        }

        override fun newArray(size: Int): Array<PostCommentsReply?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostCommentsReply> = Creator()
    }
}
