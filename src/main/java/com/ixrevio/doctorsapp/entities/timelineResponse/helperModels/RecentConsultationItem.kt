/*
 * Holds one recent-consultation entry read from snake_case JSON keys by kotlinx.serialization,
 * with a default for every field so absent keys still decode. The hand-written Parcelable lets the
 * entry travel between Android components: writeToParcel and CREATOR must handle the twelve fields
 * in exactly the same order and types. The companion's diffUtil lets a RecyclerView list adapter
 * match entries by id and redraw only those whose fields changed.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse.helperModels

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecentConsultationItem(
    @SerialName("chat_key")
    var chatKey: String = "",
    @SerialName("consultation_id")
    var consultationId: String = "",
    @SerialName("consultation_start")
    var consultationStart: String = "",
    @SerialName("consultation_status")
    var consultationStatus: String = "",
    @SerialName("patient_data")
    var patientData: PatientData = PatientData(),
    var id: Int = 0,

    @SerialName("laboratories_count")
    var laboratoriesCount: Int = 0,
    @SerialName("prescriptions_count")
    var prescriptionsCount: Int = 0,
    @SerialName("receiver_device_token")
    var receiverDeviceToken: String = "",
    @SerialName("receiver_locale")
    var receiverLocale: String = "",
    @SerialName("session_id")
    var sessionId: String = "",
    @SerialName("notifications_count")
    var notificationsCount: Int = 0,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Each write here pairs with the read at the same position in createFromParcel, so adding,
     * removing or reordering a field must change both or later fields decode shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(chatKey)
        writeString(consultationId)
        writeString(consultationStart)
        writeString(consultationStatus)
        // The patient data is written inline rather than as a nested Parcelable, so the creator
        // reads it back by calling PatientData's creator directly on the same parcel.
        patientData.writeToParcel(this, flags)
        writeInt(id)
        writeInt(laboratoriesCount)
        writeInt(prescriptionsCount)
        writeString(receiverDeviceToken)
        writeString(receiverLocale)
        writeString(sessionId)
        writeInt(notificationsCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentConsultationItem> =
            object : Parcelable.Creator<RecentConsultationItem> {
                // The non-null assertions hold because every string property is non-null and so
                // was written as a non-null string.
                override fun createFromParcel(source: Parcel): RecentConsultationItem =
                    RecentConsultationItem(
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        parcelableCreator<PatientData>().createFromParcel(source),
                        source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<RecentConsultationItem?> =
                    arrayOfNulls(size)
            }

        val diffUtil = object : DiffUtil.ItemCallback<RecentConsultationItem>() {
            override fun areItemsTheSame(
                oldItem: RecentConsultationItem,
                newItem: RecentConsultationItem
            ): Boolean {
                // Identity uses only id, so two entries that both lacked an id in the JSON both
                // hold 0 and count as the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RecentConsultationItem,
                newItem: RecentConsultationItem
            ): Boolean {
                // Data-class equality compares all twelve constructor properties, patientData
                // through its own equals, so a change in any count redraws the row.
                return oldItem == newItem
            }
        }
    }

}
