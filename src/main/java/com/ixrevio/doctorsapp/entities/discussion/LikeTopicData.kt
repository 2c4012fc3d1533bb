/*
 * Carries a like state, a like count and reaction strings, read from JSON under the keys is_liked
 * and likes_count and passed between Android components as a Parcelable. writeToParcel and the
 * private parcel constructor must keep one field order: like state, count, then reactions.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LikeTopicData(
	@SerialName("is_liked")
	val isLike: Int?,
	@SerialName("likes_count")
	val likesCount: Int?,
	val reactions: ArrayList<String> = ArrayList()
) : Parcelable {
	// Each nullable value is preceded by a presence flag
	private constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.createStringArrayList()!!
	) {
	}

	/**
	 * A null field is written as a single 0, otherwise as 1 followed by the value; for example,
	 * likesCount 5 becomes 1, 5.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (isLike == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(isLike)
		}
		if (likesCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(likesCount)
		}
		parcel.writeStringList(reactions)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<LikeTopicData> {
			override fun createFromParcel(parcel: Parcel): LikeTopicData {
				return LikeTopicData(parcel)
			}

			override fun newArray(size: Int): Array<LikeTopicData?> {
				return arrayOfNulls(size)
			}
		}
	}
}
