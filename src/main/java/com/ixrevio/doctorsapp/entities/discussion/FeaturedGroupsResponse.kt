/*
 * Holds the featured-groups reply decoded from JSON, where the "data" array becomes items, and
 * carries it through an Android Parcel. Writing and CREATOR share one layout: item count, each
 * item in order, then message and status.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeaturedGroupsResponse(

    @SerialName("data")
    var items: ArrayList<FeaturedGroupItems> = arrayListOf(),
    var message: String = "",
    var status: Int = 0

): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {

        out.apply {
            // list size first, then each item
            writeInt(items.size)
            // Each item writes itself in list order, the order createFromParcel reads them back.
            items.forEach { fgi -> fgi.writeToParcel(out, flags) }

            writeString(message)
            writeInt(status)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeaturedGroupsResponse> {
            override fun createFromParcel(parcel: Parcel): FeaturedGroupsResponse =
                run {
                    // Read before the items to match the count written first: 3 means three item
                    // reads, and 0 leaves items empty.
                    val size = parcel.readInt()
                    FeaturedGroupsResponse(
                        items = ArrayList<FeaturedGroupItems>(size).also {
                            for (i in 0 until size)
                                it.add(parcelableCreator<FeaturedGroupItems>().createFromParcel(parcel))
                        },
                        message = (parcel.readString()!!),
                        status = (parcel.readInt())
                    )
                }

            override fun newArray(size: Int): Array<FeaturedGroupsResponse?> =
                arrayOfNulls(size)
        }
    }
}
