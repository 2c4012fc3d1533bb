/*
 * Holds one hashtag found in an article comment: its start and end indexes, its owning comment and
 * article ids, and its timestamp strings. It is decoded from JSON through kotlinx.serialization
 * and passed between Android components as a Parcelable, where writeToParcel and CREATOR must
 * handle the nine fields in the same order and with the same types.
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON that lacks a key still decodes.
 */
@Serializable
data class CommentHashTag(
    @SerialName("article_comment_id")
    var articleCommentId: Int = 0,
    @SerialName("article_id")
    var articleId: Int = 0,
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("deleted_at")
    var deletedAt: String? = "",
    @SerialName("end_index")
    var endIndex: Int = 0,
    @SerialName("hashtag")
    var hashtag: String = "",
    @SerialName("id")
    var id: Int = 0,
    @SerialName("start_index")
    var startIndex: Int = 0,
    @SerialName("updated_at")
    var updatedAt: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(articleCommentId)
        out.writeInt(articleId)
        out.writeString(createdAt)
        // deletedAt is the only property that may be null, so createFromParcel reads it back
        // without asserting.
        out.writeString(deletedAt)
        out.writeInt(endIndex)
        out.writeString(hashtag)
        out.writeInt(id)
        out.writeInt(startIndex)
        out.writeString(updatedAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentHashTag> =
            object : Parcelable.Creator<CommentHashTag> {
                // Arguments are read by position in write order, and the !! on the other strings
                // throws if one was written as null.
                override fun createFromParcel(input: Parcel): CommentHashTag {
                    return CommentHashTag(
                        input.readInt(),
                        input.readInt(),
                        input.readString()!!,
                        input.readString(),
                        input.readInt(),
                        input.readString()!!,
                        input.readInt(),
                        input.readInt(),
                        input.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<CommentHashTag?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
