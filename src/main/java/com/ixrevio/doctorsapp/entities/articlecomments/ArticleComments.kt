/*
 * Holds one comment on an article, decoded from JSON by kotlinx.serialization through the
 * SerialName keys and passed between Android components through a hand-written Parcelable.
 * writeToParcel and Creator.createFromParcel must handle the same fields in the same order. Each
 * list goes to the parcel as its size followed by its elements. The class also builds a
 * relative-time label from the created or edited timestamp and the text copied to the clipboard.
 * parsedComment and commentTranslation are not written to the parcel, so a copy read back from a
 * parcel starts with null and a new ContentTranslation(0).
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import app.common.parseDateSafely
import app.common.timeAgo
import app.contenttranslation.ContentTranslation
import app.ui.comment.CommentClipboardBase
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The generated equals, hashCode and copy use only the primary-constructor parameters, so
 * parsedComment and commentTranslation never affect equality. reaction is the only nullable string
 * and defaults to "unlike".
 */
@Serializable
data class ArticleComments(
    @SerialName("article_id")
    var articleId: Int = 0,
    @SerialName("author")
    var author: ArticleCommentAuthor = ArticleCommentAuthor(),
    @SerialName("comment")
    var comment: String = "",
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("edited_at") var editedAt: String = "",
    @SerialName("reaction")
    var reaction: String? = "unlike",
    @SerialName("id")
    var id: Int = 0,
    @SerialName("is_liked")
    var isLiked: Int = 0,
    @SerialName("likes_count")
    var likesCount: Int = 0,
    @SerialName("replies")
    var replies: ArrayList<ArticleReply> = arrayListOf(),
    @SerialName("replies_count")
    var repliesCount: Int = 0,
    @SerialName("is_reported")
    var isReported: Int = 0,
    @SerialName("tags") var tags: ArrayList<Tags> = arrayListOf(),
    @SerialName("hashtags") var hashTags: ArrayList<CommentHashTag> = arrayListOf(),
): CommentClipboardBase(), Parcelable {
    /**
     * For Java callers that pass the default mask last: a set bit i gives parameter i its default
     * (bit 0 articleId ... bit 13 hashTags), e.g. 16383 gives all defaults.
     */
    constructor(
        articleId: Int, author: ArticleCommentAuthor?, comment: String?, createdAt: String?, editedAt: String?,
        reaction: String?, id: Int, isLiked: Int, likesCount: Int, replies: ArrayList<ArticleReply>?,
        repliesCount: Int, isReported: Int, tags: ArrayList<Tags>?, hashTags: ArrayList<CommentHashTag>?,
        mask: Int, marker: Any?,
    ) : this(
        if (mask and 1 != 0) 0 else articleId,
        if (mask and 2 != 0 || author == null) ArticleCommentAuthor() else author,
        if (mask and 4 != 0 || comment == null) "" else comment,
        if (mask and 8 != 0 || createdAt == null) "" else createdAt,
        if (mask and 16 != 0 || editedAt == null) "" else editedAt,
        if (mask and 32 != 0) "unlike" else reaction,
        if (mask and 64 != 0) 0 else id,
        if (mask and 128 != 0) 0 else isLiked,
        if (mask and 256 != 0) 0 else likesCount,
        if (mask and 512 != 0 || replies == null) arrayListOf() else replies,
        if (mask and 1024 != 0) 0 else repliesCount,
        if (mask and 2048 != 0) 0 else isReported,
        if (mask and 4096 != 0 || tags == null) arrayListOf() else tags,
        if (mask and 8192 != 0 || hashTags == null) arrayListOf() else hashTags,
    )

    /**
     * Not parceled, so it is null again on any instance rebuilt by Creator.
     */
    @Contextual
    var parsedComment: SpannableStringBuilder? = null

    /**
     * Each instance gets its own ContentTranslation(0), which is never written to the parcel.
     */
    @Contextual
    val commentTranslation = ContentTranslation(0)
    /**
     * Returns an empty label whenever createdAt is blank, even if editedAt is set. Otherwise it
     * formats editedAt when that is non-blank and createdAt when it is not.
     */
    fun ago(context: Context): String {
        // The pattern below expects the fraction ".000000Z" as literal text, so a timestamp such
        // as "…T10:15:30.000000Z" fits it, while one with other fraction digits does not.
        return if (createdAt.isBlank()) {
            ""
        } else (
                if (editedAt.isBlank()) {
                    createdAt
                } else editedAt).parseDateSafely(
                "yyyy-MM-dd'T'HH:mm:ss'.000000Z'"
            ).timeAgo(
            context
        )
    }

    override fun getCommentToCopyToClipboard() = "@" + author.name + ": " + comment

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleComments> = Creator()
    }

    class Creator : Parcelable.Creator<ArticleComments> {
        /**
         * The reads must mirror writeToParcel one for one, or every later field is read from the
         * wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): ArticleComments {
            val articleId = parcel.readInt()
            val author = parcelableCreator<ArticleCommentAuthor>().createFromParcel(parcel)
            // The non-null reads match the non-null String fields. Only reaction, read below, may
            // come back null.
            val comment = parcel.readString()!!
            val createdAt = parcel.readString()!!
            val editedAt = parcel.readString()!!
            val reaction = parcel.readString()
            val id = parcel.readInt()
            val isLiked = parcel.readInt()
            val likesCount = parcel.readInt()
            // Lists are stored as their size followed by each element
            val repliesSize = parcel.readInt()
            // The size was written just before the elements. It presets the capacity and bounds
            // the loop.
            val replies = ArrayList<ArticleReply>(repliesSize)
            for (index in 0 until repliesSize) {
                replies.add(parcelableCreator<ArticleReply>().createFromParcel(parcel))
            }
            // repliesCount is stored on its own and is not derived from replies.size, so the two
            // can differ.
            val repliesCount = parcel.readInt()
            val isReported = parcel.readInt()
            val tagsSize = parcel.readInt()
            val tags = ArrayList<Tags>(tagsSize)
            for (index in 0 until tagsSize) {
                tags.add(parcelableCreator<Tags>().createFromParcel(parcel))
            }
            val hashTagsSize = parcel.readInt()
            val hashTags = ArrayList<CommentHashTag>(hashTagsSize)
            for (index in 0 until hashTagsSize) {
                // Hash tags are read through CommentHashTag.CREATOR and the other element types
                // through parcelableCreator. Either way they consume the parcel in write order.
                hashTags.add(CommentHashTag.CREATOR.createFromParcel(parcel))
            }
            return ArticleComments(
                articleId,
                author,
                comment,
                createdAt,
                editedAt,
                reaction,
                id,
                isLiked,
                likesCount,
                replies,
                repliesCount,
                isReported,
                tags,
                hashTags
            )
        }

        /**
         * Android calls this to size arrays of this type, so the slots start as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<ArticleComments>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here defines the parcel layout that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(articleId)
        // The author is written inline with no null marker, so createFromParcel reads it straight
        // back through its creator.
        author.writeToParcel(out, flags)
        out.writeString(comment)
        out.writeString(createdAt)
        out.writeString(editedAt)
        out.writeString(reaction)
        out.writeInt(id)
        out.writeInt(isLiked)
        out.writeInt(likesCount)
        // Writing the size first lets the reader know how many replies follow. An empty list
        // writes 0 and no elements.
        out.writeInt(replies.size)
        for (reply in replies) {
            reply.writeToParcel(out, flags)
        }
        out.writeInt(repliesCount)
        out.writeInt(isReported)
        out.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(out, flags)
        }
        out.writeInt(hashTags.size)
        for (hashTag in hashTags) {
            hashTag.writeToParcel(out, flags)
        }
    }
}
