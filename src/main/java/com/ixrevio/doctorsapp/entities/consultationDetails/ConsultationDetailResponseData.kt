/*
 * Holds a consultation's details decoded from JSON, mapping snake_case keys onto properties, and
 * lets them pass between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must use the same field order: each list is written as a count followed by its
 * items, and nested objects write themselves in place. The start date is also offered as display
 * text, formatted once and cached.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcel
import android.os.Parcelable
import app.common.formatDateLocal
import app.common.ordinalSuffix
import app.common.parseDate
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Locale

/**
 * Every property has a default, so JSON that lacks a key still decodes; isFamily is a string flag
 * defaulting to "0", and receiverLocale defaults to "en".
 */
@Serializable
data class ConsultationDetailResponseData(
    @SerialName("chat_key")
    var chatKey: String = "",
    @SerialName("outcome_options")
    var outcomeOptions: ArrayList<OutcomeOption> = arrayListOf(),
    @SerialName("consultation_id")
    var consultationId: String = "",
    @SerialName("consultation_notes")
    var consultationNotes: ArrayList<Notes> = arrayListOf(),
    @SerialName("consultation_start")
    var consultationStart: String = "",
    @SerialName("consultation_status")
    var consultationStatus: String = "",
    var id: Int = 0,
    @SerialName("is_deleted")
    var isDeleted: Int = 0,
    var laboratory: ArrayList<Laboratory> = arrayListOf(),
    var prescription: ArrayList<Prescription> = arrayListOf(),
    @SerialName("patient_data")
    var patientData: PatientData = PatientData(),
    @SerialName("session_id")
    var sessionId: String = "",
    @SerialName("receiver_device_token")
    var receiverDeviceToken: String? = "",
    @SerialName("receiver_locale")
    var receiverLocale: String? = "en",
    @SerialName("is_family")
    var isFamily: String = "0",
    @SerialName("subject")
    var subjects: List<Subject> = arrayListOf()

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a mismatch shifts every
     * later read. The !! reads throw if a null string was written there; only receiverDeviceToken
     * and receiverLocale are read as nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<OutcomeOption>().also { auxDataString ->
            parcel.readInt().let { dim ->
                for (a in 0..<dim)
                    // Each loop first reads the count written before that list and then builds
                    // that many items, so a count of 2 reads two OutcomeOption records.
                    auxDataString.add(parcelableCreator<OutcomeOption>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        arrayListOf<Notes>().also { auxDataString ->
            parcel.readInt().let { dim ->
                for (a in 0..<dim)
                    auxDataString.add(parcelableCreator<Notes>().createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        arrayListOf<Laboratory>().also { auxDataString ->
            parcel.readInt().let { dim ->
                for (a in 0..<dim)
                    auxDataString.add(Laboratory.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<Prescription>().also { auxDataString ->
            parcel.readInt().let { dim ->
                for (a in 0..<dim)
                    auxDataString.add(Prescription.CREATOR.createFromParcel(parcel))
            }
        },
        parcelableCreator<PatientData>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        arrayListOf<Subject>().also { subject ->
            parcel.readInt().let { dim ->
                for (a in 0..<dim)
                    subject.add(Subject.CREATOR.createFromParcel(parcel))
            }
        }
    )

    // calculated fields
    @Transient
    val consultationStartDate: String by lazy { formattedCreateDate() } // created date in d MMM yyyy


    /**
     * Must mirror the Parcel constructor field by field, so a new property has to be added at the
     * same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(chatKey)
            writeInt(outcomeOptions.size)
            outcomeOptions.forEach { option ->
                option.writeToParcel(parcel, flags)
            }
            writeString(consultationId)
            writeInt(consultationNotes.size)
            consultationNotes.forEach { note ->
                note.writeToParcel(parcel, flags)
            }
            writeString(consultationStart)
            writeString(consultationStatus)
            writeInt(id)
            writeInt(isDeleted)
            writeInt(laboratory.size)
            laboratory.forEach { lab ->
                lab.writeToParcel(parcel, flags)
            }
            writeInt(prescription.size)
            prescription.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
            // PatientData is written without a count or null marker, so the constructor always
            // reads exactly one at this position.
            patientData.writeToParcel(parcel, flags)
            writeString(sessionId)
            writeString(receiverDeviceToken)
            writeString(receiverLocale)
            writeString(isFamily)
            writeInt(subjects.size)
            subjects.forEach { subject ->
                subject.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Backs consultationStartDate, whose lazy value is computed on first read and is not refreshed
     * if consultationStart changes later. An empty start returns an empty string without parsing.
     */
    fun formattedCreateDate(): String {
        if (consultationStart.isEmpty()) return ""

        val createDate = consultationStart.parseDate()

        // English dates get a quoted ordinal suffix after the day
        var dateFormat = "d${"".takeIf { Locale.getDefault().language != "en" } 
            ?: "'${ordinalSuffix(createDate.formatDateLocal("d"))}'"} MMM yyyy"
        // When the default locale is not English, the pattern is plain "d MMM yyyy". For English,
        // the day number formatted with "d" is passed to ordinalSuffix, and the result is wrapped
        // in single quotes so the formatter prints it literally rather than as pattern letters.
        return createDate.formatDateLocal(dateFormat)
    }

    /**
     * Creator that the Android framework uses to rebuild instances from a Parcel; newArray
     * supplies an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConsultationDetailResponseData> {
        override fun createFromParcel(parcel: Parcel): ConsultationDetailResponseData {
            return ConsultationDetailResponseData(parcel)
        }

        override fun newArray(size: Int): Array<ConsultationDetailResponseData?> {
            return arrayOfNulls(size)
        }
    }

}
