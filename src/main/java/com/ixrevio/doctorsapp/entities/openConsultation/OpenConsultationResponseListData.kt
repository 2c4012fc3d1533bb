/*
 * Holds one consultation entry from a list response: kotlinx.serialization fills it from the
 * snake_case keys, and Parcelable lets it move between Android components. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order with the same types, or
 * every later value is read into the wrong field.
 */
package com.ixrevio.doctorsapp.entities.openConsultation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any key missing from the input keeps its default; date and time then hold " - " rather than
 * null.
 */
@Serializable
data class OpenConsultationResponseListData(
    @SerialName("consultation_id")
    var consultationId: String = "",

    @SerialName("date")
    var consultationStart: String? = " - ",

    @SerialName("time")
    var consultationStartTime: String? = " - ",

    @SerialName("consultation_status")
    var consultationStatus: String = "",

    @SerialName("id")
    var id: Int = 0,

    @SerialName("patient_data")
    var patientData: OpenConsultationResponsePatientData = OpenConsultationResponsePatientData(),

    @SerialName("patient_id")
    var patientId: Int = 0,

    @SerialName("session_id")
    var sessionId: String = "",

    @SerialName("chatBadgeCount")
    var chatBadgeCount: String = "",

    @SerialName("prescription_count")
    var prescriptionCount: Int = 0,

    @SerialName("laboratory_count")
    var laboratoryCount: Int = 0,
) : Parcelable {

    /**
     * Fields are written in constructor order, because Creator reads them back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(consultationId)
        parcel.writeString(consultationStart)
        parcel.writeString(consultationStartTime)
        parcel.writeString(consultationStatus)
        parcel.writeInt(id)
        // The nested patient data goes into the same parcel and is rebuilt by its own creator.
        parcel.writeParcelable(patientData, flags)
        parcel.writeInt(patientId)
        parcel.writeString(sessionId)
        parcel.writeString(chatBadgeCount)
        parcel.writeInt(prescriptionCount)
        parcel.writeInt(laboratoryCount)
    }

    /**
     * Zero means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OpenConsultationResponseListData> {
        override fun createFromParcel(parcel: Parcel): OpenConsultationResponseListData {
            return OpenConsultationResponseListData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readParcelable<OpenConsultationResponsePatientData>(
                    OpenConsultationResponseListData::class.java.classLoader
                )!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<OpenConsultationResponseListData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenConsultationResponseListData> = Creator()
    }
}
