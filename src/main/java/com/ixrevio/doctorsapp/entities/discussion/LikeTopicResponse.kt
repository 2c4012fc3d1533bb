/*
 * Wraps a LikeTopicData result with a message and status, decodable from JSON and passable as a
 * Parcelable. The nested data is written inline by its own writeToParcel and read back through
 * LikeTopicData.CREATOR, so the field orders of both classes must stay in step.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LikeTopicResponse(
	val data: LikeTopicData?,
	val message: String?,
	val status: Int?
) : Parcelable {
	// Each nullable value except the message is preceded by a presence flag
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else LikeTopicData.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		// writeString stores null itself and readString returns it, so the message needs no
		// presence flag.
		parcel.writeString(message)
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<LikeTopicResponse> {
			override fun createFromParcel(parcel: Parcel): LikeTopicResponse {
				return LikeTopicResponse(parcel)
			}

			override fun newArray(size: Int): Array<LikeTopicResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
