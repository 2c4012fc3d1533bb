/*
 * Holds one page of open consultations with a chat key and paging counters, decoded from JSON and
 * passable through an Android Parcel. writeToParcel writes chatKey, currentPage, the list as a
 * count followed by each item, then perPage and total; createFromParcel reads the same sequence
 * back, so any added field must go into both at the same position.
 */
package com.ixrevio.doctorsapp.entities.openConsultation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenConsultationResponseData(
                @SerialName("chat_key")
    var chatKey : String = "",
                @SerialName("current_page")
    var currentPage : Int = 0,
                @SerialName("data")
    var openConsultationList : ArrayList<OpenConsultationResponseListData> = arrayListOf(),
    @SerialName("per_page")

    var perPage: Int = 0,
    var total: Int = 0
) : Parcelable
{

    companion object CREATOR : Parcelable.Creator<OpenConsultationResponseData> {
        override fun createFromParcel(parcel: Parcel): OpenConsultationResponseData {

            val chatKey = parcel.readString()!!
            val currentPage=parcel.readInt()
            val openConsultationList:ArrayList<OpenConsultationResponseListData> = arrayListOf()

            // Loops as many times as the count written before the items; a count of 0 leaves the
            // list empty.
            repeat(parcel.readInt())
            {
                // Each item was written with its class name first, and that name is resolved with
                // this class's loader; the !! throws if a null item was parceled.
                openConsultationList.add(parcel.readParcelable(OpenConsultationResponseData::class.java.classLoader)!!)
            }

            // perPage and total come after the list, matching the write order below.
            val perPage=parcel.readInt()
            val total = parcel.readInt()
            return OpenConsultationResponseData(chatKey,currentPage,openConsultationList,perPage,total)
        }

        override fun newArray(size: Int): Array<OpenConsultationResponseData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.chatKey)
        out.writeInt(this.currentPage)
        // list size first, then each item
        out.writeInt(openConsultationList.size)
        openConsultationList.forEach {
            // writeParcelable puts the item's class name ahead of its fields, which is why reading
            // uses readParcelable.
            out.writeParcelable(it,flags)
        }
        out.writeInt(this.perPage)
        out.writeInt(this.total)
    }

}
