/*
 * A reply to an article comment that can be decoded from JSON (with snake_case keys mapped by
 * SerialName), passed through a Parcel and copied to the clipboard. It also derives a
 * relative-time label from its timestamps.
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import android.content.Context
import android.os.Parcelable
import android.text.SpannableStringBuilder
import app.ui.comment.CommentClipboardBase
import app.common.parseDateSafely
import app.common.timeAgo
import app.contenttranslation.ContentTranslation
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class ArticleReply(
    var author: ArticleReplyAuthor = ArticleReplyAuthor(),
    var comment: String = "",
    @SerialName("comment_id") var commentId: Int = 0,
    @SerialName("created_at") var createdAt: String = "",
    @SerialName("edited_at") var editedAt: String = "",
    var id: Int = 0,
    var tags: ArrayList<Tags> = ArrayList(),
    @SerialName("is_reported") var isReported: Int = 0,
    @SerialName("hashtags") var hashTags : ArrayList<CommentHashTag> = ArrayList(),
) : CommentClipboardBase(), Parcelable {

    // Serialized, but left out of the parcel, equals, hashCode and toString.
    @IgnoredOnParcel
    var parsedComment: @Contextual SpannableStringBuilder? = null

    /**
     * It is declared in the class body rather than the constructor, so equals, hashCode and copy
     * ignore it, and every parcel round trip rebuilds it with 0.
     */
    @IgnoredOnParcel
    @Contextual
    val commentTranslation: ContentTranslation = ContentTranslation(0)

    fun ago(ctx: Context): String {
        // A blank creation time returns an empty label even when an edit time exists.
        if (createdAt.isBlank())
            return ""

        // The edit time, when present, wins over the creation time. Both must end in the literal
        // ".000000Z" to match the pattern.
        return (if (editedAt.isBlank()) createdAt else editedAt).parseDateSafely("yyyy-MM-dd'T'HH:mm:ss'.000000Z'").timeAgo(
            context = ctx
        )
    }

    override fun getCommentToCopyToClipboard(): String =
        "@${author.name}: ${comment}"
}
