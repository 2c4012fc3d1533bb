/*
 * Holds one topic decoded from JSON by kotlinx.serialization, where each SerialName maps a
 * snake_case key to a property and defaults fill missing keys. It also implements Parcelable so
 * Android can pass it between components. writeToParcel writes the sixteen fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Topic(
    @SerialName("admin_id")
    var adminId: Int = 0,
    @SerialName("banner_image")
    var bannerImage: String = "",
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("deleted_at")
    var deletedAt: String = "",
    @SerialName("description")
    var description: String = "",
    @SerialName("forum_id")
    var forumId: Int = 0,
    @SerialName("id")
    var id: Int = 0,
    @SerialName("image")
    var image: String = "",
    @SerialName("is_active")
    var isActive: Int = 0,
    @SerialName("is_followed")
    var isFollowed: Int = 0,
    @SerialName("is_join")
    var isJoin: Int = 0,
    @SerialName("members_count")
    var membersCount: Int = 0,
    @SerialName("name")
    var name: String = "",
    @SerialName("posts_count")
    var postsCount: Int = 0,
    @SerialName("type")
    var type: String = "",
    @SerialName("updated_at")
    var updatedAt: String = ""
): Parcelable{

    /**
     * Ints and strings are interleaved, so this order must match createFromParcel exactly;
     * swapping or adding a field on one side only shifts every later value into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adminId)
        parcel.writeString(bannerImage)
        parcel.writeString(createdAt)
        parcel.writeString(deletedAt)
        parcel.writeString(description)
        parcel.writeInt(forumId)
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeInt(isActive)
        parcel.writeInt(isFollowed)
        parcel.writeInt(isJoin)
        parcel.writeInt(membersCount)
        parcel.writeString(name)
        parcel.writeInt(postsCount)
        parcel.writeString(type)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Topic> {
        /**
         * Arguments are positional, following constructor order, which mirrors the write order
         * above.
         */
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls; the framework fills it.
         */
        override fun newArray(size: Int): Array<Topic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for the creator
         * when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Topic> = Creator()
    }
}
