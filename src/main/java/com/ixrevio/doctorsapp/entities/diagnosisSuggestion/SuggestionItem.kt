/*
 * Models one diagnosis suggestion that can be decoded from JSON, sent through a Parcel and diffed
 * in lists.
 */
package com.ixrevio.doctorsapp.entities.diagnosisSuggestion

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestionItem(
    var code: String = "",
    var name: String = "",
    @SerialName("short_name")var shortName: String= ""
):Parcelable{
    override fun describeContents(): Int = 0
    /**
     * Writes the strings in constructor order, and createFromParcel reads them back in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(shortName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuggestionItem> {
            // Any null string read here throws, so the parcel must carry three non-null strings.
            override fun createFromParcel(parcel: Parcel): SuggestionItem =
                SuggestionItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<SuggestionItem?> = arrayOfNulls(size)

        }
        val diffUtil = object : DiffUtil.ItemCallback<SuggestionItem>() {
            override fun areItemsTheSame(
                oldItem: SuggestionItem,
                newItem: SuggestionItem
            ): Boolean {

                // Identity rests on code alone, so items sharing a code count as one row.
                return oldItem.code == newItem.code
            }

            override fun areContentsTheSame(
                oldItem: SuggestionItem,
                newItem: SuggestionItem
            ): Boolean {

                // Data-class equality compares all three fields, so a changed name or short name
                // counts as changed content.
                return oldItem == newItem
            }
        }

    }
}
