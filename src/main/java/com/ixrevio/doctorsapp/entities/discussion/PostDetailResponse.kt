/*
 * Holds a post-detail reply (nullable post item, message and status) that kotlinx.serialization
 * can decode and Android can pass as a Parcelable, writing and reading fields in one fixed order.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PostDetailResponse(
    val data: DiscussionPostItem?,
    val message: String?,
    val status: Int?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable non-string field is preceded by an int flag, 0 for null and 1 for present,
        // so the reader knows whether a value follows.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }
        out.writeString(message)
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostDetailResponse> = Creator()
    }

    class Creator : Parcelable.Creator<PostDetailResponse> {
        override fun createFromParcel(parcel: Parcel): PostDetailResponse {
            // Reads must follow the write order exactly; e.g. status 200 is read back from the
            // ints 1 then 200.
            return PostDetailResponse(
                if (parcel.readInt() == 0) null else DiscussionPostItem.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PostDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
