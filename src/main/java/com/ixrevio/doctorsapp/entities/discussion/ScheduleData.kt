/*
 * Holds a day name and its time ranges, turns them into display lines, and round-trips through a
 * Parcel as a string then a string list.
 */
package com.ixrevio.doctorsapp.entities.discussion

import android.os.Parcel
import android.os.Parcelable
import app.common.stringOrEmpty
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleData(
    var day: String?,
    var times: List<String>?
):Parcelable{

    /**
     * Adds the day only when non-empty, then each time with am/pm upper-cased and a break after
     * "to", e.g. "9am to 5pm" becomes "9AM to\n5PM"; null times add nothing.
     */
    fun getDayTimes() = buildList {
        if (!day.isNullOrEmpty()){
            add(day.stringOrEmpty())
        }
        times?.forEach {
            add(it.replace("am","AM").replace("pm","PM").replace("to ","to\n"))
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(day)
        out.writeStringList(times)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleData> = Creator()
    }

    class Creator : Parcelable.Creator<ScheduleData> {
        override fun createFromParcel(parcel: Parcel): ScheduleData {
            return ScheduleData(
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ScheduleData?> {
            return arrayOfNulls(size)
        }
    }
}
