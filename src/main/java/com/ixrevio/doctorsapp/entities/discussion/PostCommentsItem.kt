/*
 * Holds one comment on a discussion post, decoded from JSON through the SerialName mappings, and
 * lets it be copied to the clipboard and sent through Android Parcels. writeToParcel writes the
 * constructor fields in declaration order, and Creator reads them back in that same order to
 * rebuild the item through the primary constructor. The two body properties are never parceled, so
 * a restored item starts with a new ContentTranslation and a null parsedComment.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.parcelize.parcelableCreator
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import app.ui.comment.CommentClipboardBase
import app.common.parseDate
import app.common.stringOrEmpty
import app.common.timeAgo
import app.contenttranslation.ContentTranslation
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostCommentsItem(
    var id: Int = 0,
    @SerialName("comment_id")
    var commentId: Int = 0,
    var comment: String = "",
    @SerialName("anonymous_id")
    val anonymousId: Int = 0,
    var author: Author = Author(),
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("edited_at")
    var editedAt: String = "",
    @SerialName("is_liked")
    var isLiked: Int = 0,
    @SerialName("likes_count")
    var likesCount: Int = 0,
    @SerialName("post_id")
    var postId: Int = 0,
    var replies: ArrayList<PostCommentsReply> = arrayListOf(),
    @SerialName("replies_count")
    var repliesCount: Int = 0,
    @SerialName("forum_tags")
    var tags: List<Tag> = emptyList(),
    @SerialName("is_reported")
    var isReported: Int = 0,
    var reaction: String = "unlike",
) : CommentClipboardBase(), Parcelable {
    /**
     * Declared outside the constructor, so data class equals, hashCode and copy ignore it, and it
     * is not parceled.
     */
    @Contextual
    val commentTranslation: ContentTranslation = ContentTranslation()

    /**
     * Cached formatted comment text; it stays null until something assigns it and is lost when the
     * item is parceled.
     */
    @Contextual
    var parsedComment: SpannableStringBuilder? = null

    // Uses the edit time when present, otherwise the creation time.
    fun ago(context: Context): String {
        // Without a creation time the result is empty, even if editedAt is set.
        if (createdAt.isBlank()) {
            return ""
        }
        // The chosen timestamp must end its seconds with the literal ".000000Z" to match this
        // pattern.
        return (
                if (editedAt.isBlank())
                    createdAt
                else editedAt
                ).parseDate("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").timeAgo(context)
    }

    override fun getCommentToCopyToClipboard(): String =
        "@" + (author.name.stringOrEmpty()) + ": " + comment

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeInt(commentId)
        out.writeString(comment)
        out.writeInt(anonymousId)
        author.writeToParcel(out, flags)
        out.writeString(createdAt)
        out.writeString(editedAt)
        out.writeInt(isLiked)
        out.writeInt(likesCount)
        out.writeInt(postId)
        // Each list's size is written before its elements, so Creator knows how many entries to
        // read.
        out.writeInt(replies.size)
        for (reply in replies) {
            reply.writeToParcel(out, flags)
        }
        out.writeInt(repliesCount)
        out.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(out, flags)
        }
        out.writeInt(isReported)
        out.writeString(reaction)

    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<PostCommentsItem> {
        /**
         * Arguments are positional and must follow the write order exactly. A null string read by
         * readString!! throws.
         */
        override fun createFromParcel(`in`: Parcel) = PostCommentsItem(
            `in`.readInt(), `in`.readInt(),
            `in`.readString()!!, `in`.readInt(),
            Author.CREATOR.createFromParcel(`in`), `in`.readString()!!,
            `in`.readString()!!, `in`.readInt(),
            `in`.readInt(), `in`.readInt(),
            `in`.readInt().let { size ->
                ArrayList<PostCommentsReply>(size).apply {
                    repeat(size) {
                        add(PostCommentsReply.CREATOR.createFromParcel(`in`))
                    }
                }
            }, `in`.readInt(),
            `in`.readInt().let { size ->
                ArrayList<Tag>(size).apply {
                    repeat(size) {
                        // Tags are read with the Parcelize-generated creator, while replies use
                        // their own CREATOR.
                        add(parcelableCreator<Tag>().createFromParcel(`in`))
                    }
                }
            }, `in`.readInt(),
            `in`.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<PostCommentsItem>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup expects.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PostCommentsItem> = Creator()
    }
}
