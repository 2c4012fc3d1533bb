/*
 * Models one discussion post for both JSON and Android parcels. kotlinx.serialization maps the
 * snake_case keys to properties. The hand-written writeToParcel and CREATOR.createFromParcel must
 * handle the same fields in the same order, because a parcel carries only position and no field
 * names. ago() turns created_at into relative-time text for display.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.common.parseDate
import app.common.timeAgo
import app.contenttranslation.ContentTranslation
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.text.DateFormat

@Serializable
data class DiscussionPostItem(
    @SerialName("id")
    var id: Int = 0,
    @SerialName("title")
    var title: String = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("is_liked")
    var isLiked: Int = 0,
    @SerialName("likes_count")
    var likesCount: Int = 0,
    @SerialName("comments_count")
    var commentsCount: Int = 0,
    @SerialName("author")
    var author: Author = Author(),
    @SerialName("latest_comment")
    var latestComment: PostCommentsItem? = null,
    @SerialName("admin_id")
    val adminId: Int = 0,
    @SerialName("created_at")
    val createdAt: String = "",
    @SerialName("deleted_at")
    val deletedAt: String = "",
    @SerialName("description")
    var description: String = "",
    @SerialName("is_active")
    val isActive: Int = 0,
    @SerialName("is_join")
    val isJoin: Int = 0,
    @SerialName("subforum_id")
    val subForumId: Int = 0,
    @SerialName("updated_at")
    var updatedAt: String = "",
    @SerialName("user_id")
    val userId: Int = 0,
    @SerialName("wasRecentlyCreated")
    val wasRecentlyCreated: String = "",
    @SerialName("topic_name")
    var topicName: String = "",
    @SerialName("reaction")
    var reaction: String = "unlike",
    @SerialName("group_name")
    var groupName: String = "",
    var isDeleted: Boolean = false,
    @SerialName("reactions")
    var reactions: ArrayList<String> = arrayListOf(),
    var color: Int = 0,
    @SerialName("is_reported")
    var isReported: Int = 0,
    @SerialName("is_sensitive")
    var isSensitive: Int = 0,
) : Parcelable {

    // Serialized, but not part of equals/hashCode/copy or the parcel
    @Contextual
    val descriptionTranslation: ContentTranslation = ContentTranslation()

    // Tries the ISO pattern with a literal ".000000Z" suffix first, then the space-separated
    // "yyyy-MM-dd HH:mm:ss" form. A value that matches neither, or a blank value, yields an empty
    // string rather than an exception.
    fun ago(context: Context): String {
        if (createdAt.isBlank()) return ""
        val dt = try {
            createdAt.parseDate("yyyy-MM-dd'T'HH:mm:ss'.000000Z'")
        } catch (e: java.lang.Exception) {
            try {
                createdAt.parseDate("yyyy-MM-dd HH:mm:ss")
            } catch (e: Exception) {
                return ""
            }
        }
        return dt.timeAgo(context)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(profileImage)
        out.writeInt(isLiked)
        out.writeInt(likesCount)
        out.writeInt(commentsCount)
        // The author is written inline with no presence flag, since the property is non-null.
        // CREATOR reads it back with Author.CREATOR at this same position.
        author.writeToParcel(out, flags)
        // The nullable latestComment is preceded by an int flag: 0 for null, or 1 followed by the
        // comment's own data. The reader checks this flag before calling PostCommentsItem.CREATOR.
        if (latestComment == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            latestComment?.writeToParcel(out, flags)
        }
        out.writeInt(adminId)
        out.writeString(createdAt)
        out.writeString(deletedAt)
        out.writeString(description)
        out.writeInt(isActive)
        out.writeInt(isJoin)
        out.writeInt(subForumId)
        out.writeString(updatedAt)
        out.writeInt(userId)
        out.writeString(wasRecentlyCreated)
        out.writeString(topicName)
        out.writeString(reaction)
        out.writeString(groupName)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back with !=
        // 0.
        out.writeInt(if (isDeleted) 1 else 0)
        // Paired with createStringArrayList() on the read side. The !! there relies on reactions
        // never being null when written.
        out.writeStringList(reactions)
        out.writeInt(color)
        out.writeInt(isReported)
        // This is the last value written. descriptionTranslation is not parcelled, so an
        // unparcelled copy holds a fresh default ContentTranslation.
        out.writeInt(isSensitive)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscussionPostItem> =
            object : Parcelable.Creator<DiscussionPostItem> {
                override fun createFromParcel(parcel: Parcel): DiscussionPostItem {
                    // Arguments are positional and follow constructor order, which matches the
                    // write order above. Any new field has to be added at the same position in the
                    // constructor, writeToParcel and this call, or every later read shifts.
                    return DiscussionPostItem(
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        Author.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            PostCommentsItem.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.createStringArrayList()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                // Returns a null-filled array of the requested size, for callers that unparcel
                // arrays of posts.
                override fun newArray(size: Int): Array<DiscussionPostItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
