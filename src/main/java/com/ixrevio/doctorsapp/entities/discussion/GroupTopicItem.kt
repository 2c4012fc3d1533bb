/*
 * Models a discussion group topic that is decoded from JSON with kotlinx.serialization, where each
 * @SerialName maps a snake_case key to a property, and is passed between Android components as a
 * Parcelable. writeToParcel writes the scalar fields in a fixed order, then each nested list as a
 * count followed by its items. Creator.createFromParcel reads them back in that same order and
 * passes them positionally to the primary constructor. Adding, removing or reordering a field
 * therefore means changing both methods together.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a JSON object missing a key still decodes, falling back to 0,
 * an empty string or an empty list.
 */
@Serializable
data class GroupTopicItem(
    @SerialName("id")
    var id: Int = 0,
    @SerialName("admin_id")
    val adminId: Int = 0,
    @SerialName("forum_id")
    val forumId: Int = 0,
    @SerialName("forum_name")
    val forumName: String = "",
    @SerialName("name")
    var name: String = "",
    @SerialName("description")
    var description: String = "",
    @SerialName("image")
    val image: String = "",
    @SerialName("is_active")
    val isActive: Int = 0,
    @SerialName("banner_image")
    var bannerImage: String = "",
    @SerialName("posts_count")
    var postsCount: Int = 0,
    @SerialName("members_count")
    var membersCount: Int = 0,
    @SerialName("is_join")
    var isJoin: Int = 0,
    @SerialName("type")
    val type: String = "",
    @SerialName("group_name")
    var groupName: String = "",
    @SerialName("created_at")
    val createdAt: String = "",
    @SerialName("deleted_at")
    val deletedAt: String = "",
    @SerialName("updated_at")
    val updatedAt: String = "",
    @SerialName("posts_engagement")
    var postEngagement: String = "",
    var badgeCount: Int = 0,
    @SerialName("posts")
    val posts: List<TopicPost> = listOf(),
    @SerialName("members")
    val members: List<TopicMember> = listOf(),
    @SerialName("forum")
    val forum: List<TopicForum> = listOf(),
):Parcelable {
    /**
     * Builds an item from display fields only, leaving every other property at its default; unlike
     * the primary constructor, isJoin defaults to 1 here.
     */
    constructor(
        id: Int,
        bannerImage: String,
        groupName: String,
        name: String,
        description: String,
        membersCount: Int,
        postsCount: Int,
        isJoin: Int = 1,
    ) : this(
        id = id,
        name = name,
        description = description,
        bannerImage = bannerImage,
        postsCount = postsCount,
        membersCount = membersCount,
        isJoin = isJoin,
        groupName = groupName,
        forum = listOf(),
    )

    /**
     * Each write must line up with a read in createFromParcel; the string properties are non-null,
     * so the reader's non-null assertions hold for anything written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(adminId)
        parcel.writeInt(forumId)
        parcel.writeString(forumName)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeInt(isActive)
        parcel.writeString(bannerImage)
        parcel.writeInt(postsCount)
        parcel.writeInt(membersCount)
        parcel.writeInt(isJoin)
        parcel.writeString(type)
        parcel.writeString(groupName)
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        parcel.writeString(updatedAt)
        parcel.writeString(postEngagement)
        parcel.writeInt(badgeCount)

        // The size prefix tells the reader how many records follow; for 2 posts it writes 2, then
        // two post records, then the members count.
        parcel.writeInt(posts.size)
        posts.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(members.size)
        members.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(forum.size)
        forum.forEach { it.writeToParcel(parcel, flags) }

    }

    /**
     * Returns 0, so no special content flags are declared for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads happen in argument order, which equals both the primary constructor's parameter order
     * and the write order.
     */
    class Creator : Parcelable.Creator<GroupTopicItem> {
        override fun createFromParcel(parcel: Parcel): GroupTopicItem {
            return GroupTopicItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                // Nested items are written without a class name, so they are read back through their creators
                parcel.readInt().let { size ->
                    ArrayList<TopicPost>(size).apply {
                        // Each call consumes exactly one TopicPost record, leaving the parcel
                        // positioned at the next post or at the members count.
                        repeat(size) { add(parcelableCreator<TopicPost>().createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<TopicMember>(size).apply {
                        repeat(size) { add(parcelableCreator<TopicMember>().createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<TopicForum>(size).apply {
                        repeat(size) { add(parcelableCreator<TopicForum>().createFromParcel(parcel)) }
                    }
                },
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<GroupTopicItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupTopicItem> = Creator()
    }
}
