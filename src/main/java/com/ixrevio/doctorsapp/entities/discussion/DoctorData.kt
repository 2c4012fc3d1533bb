/*
 * Holds three lists of DoctorDetail entries, named created, deleted and updated, and can be
 * serialized with kotlinx.serialization or sent through an Android Parcel. writeToParcel and
 * CREATOR must stay in step: each list goes as its size, then its items, in the order created,
 * deleted, updated.
 */
package com.ixrevio.doctorsapp.entities.discussion

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class DoctorData(
    val created: List<DoctorDetail> = emptyList(),
    val deleted: List<DoctorDetail> = emptyList(),
    val updated: List<DoctorDetail> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoctorData> = object : Parcelable.Creator<DoctorData> {
            override fun createFromParcel(source: Parcel): DoctorData {
                // Reads the lists in the order writeToParcel wrote them; sizes 2, 0, 1 give lists
                // of two, no and one items.
                return DoctorData(
                    mutableListOf<DoctorDetail>().apply {
                        val size = source.readInt()
                        for (i in 0 until size) {
                            // DoctorDetail's creator must read exactly what
                            // DoctorDetail.writeToParcel wrote, or every later read shifts.
                            add(parcelableCreator<DoctorDetail>().createFromParcel(source))
                        }
                    },
                    mutableListOf<DoctorDetail>().apply {
                        val size = source.readInt()
                        for (i in 0 until size) {
                            add(parcelableCreator<DoctorDetail>().createFromParcel(source))
                        }
                    },
                    mutableListOf<DoctorDetail>().apply {
                        val size = source.readInt()
                        for (i in 0 until size) {
                            add(parcelableCreator<DoctorDetail>().createFromParcel(source))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<DoctorData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(created.size)
        for (item in created) {
            // Items go inline with no null marker, matching the reads in createFromParcel.
            item.writeToParcel(out, flags)
        }
        out.writeInt(deleted.size)
        for (item in deleted) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(updated.size)
        for (item in updated) {
            item.writeToParcel(out, flags)
        }
    }
}
