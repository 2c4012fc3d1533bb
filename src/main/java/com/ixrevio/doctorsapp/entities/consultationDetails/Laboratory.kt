/*
 * Holds one lab record of a consultation, decoded from JSON whose snake_case keys are mapped by
 * SerialName. It is also passed between Android components through a hand-written Parcel format,
 * where writeToParcel and CREATOR must handle the fields in the same order. The three formatting
 * helpers turn createdAt into display text and give an empty string when it is missing or cannot
 * be parsed.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.common.formatDateLocal
import app.common.parseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Laboratory(
    var attachment: String?="",
    @SerialName("consultation_id")
    var consultationId: Int=0,
    @SerialName("created_at")
    var createdAt: String?="",
    var id: Int=0,
    @SerialName("patient_id")
    var patientId: Int=0,
    @SerialName("pdf_image")
    var pdfImage: String="",
    @SerialName("unique_id")
    var uniqueId: String="",
    @SerialName("updated_at")
    var updatedAt: String="",
    @SerialName("lab_results_api_key")
    var labResultsApiKey: String="",
    @SerialName("results_status") var resultsStatus: String="",
    @SerialName("has_results") var hasResults: Boolean = false,
    @SerialName("payment_status") var paymentStatus: Int=0
) : Parcelable {
    /**
     * Returns from inside let with the formatted day, short month and four-digit year; a parse or
     * format exception is printed and control falls through to the empty result.
     */
    fun date():String{
        if(!createdAt.isNullOrEmpty()){
            try {
                createdAt?.let { return it.parseDate().formatDateLocal("dd MMM yyyy") }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return ""
    }


    /**
     * Same flow as date(), with a numeric date plus a 12-hour time and AM/PM marker.
     */
    fun dateTime():String{
        if(!createdAt.isNullOrEmpty())
        {
            try {
                createdAt?.let { return it.parseDate().formatDateLocal("dd/MM/yyyy hh:mm a") }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return ""
    }



    fun time():String{
        if(!createdAt.isNullOrEmpty()){
            try {
                createdAt?.let { return it.parseDate().formatDateLocal("hh:mm a") }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return ""
    }




    /**
     * Zero because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, which createFromParcel reads back positionally;
     * hasResults goes out as 1 or 0 and is restored by comparing the int with 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.attachment)
        out.writeInt(this.consultationId)
        out.writeString(this.createdAt)
        out.writeInt(this.id)
        out.writeInt(this.patientId)
        out.writeString(this.pdfImage)
        out.writeString(this.uniqueId)
        out.writeString(this.updatedAt)
        out.writeString(this.labResultsApiKey)
        out.writeString(this.resultsStatus)
        out.writeInt(if (this.hasResults) 1 else 0)
        out.writeInt(this.paymentStatus)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Laboratory> = object : Parcelable.Creator<Laboratory> {
            override fun createFromParcel(parcel: Parcel): Laboratory {
                // The reads follow constructor order. attachment and createdAt stay nullable,
                // while the other strings use !! since writeToParcel always writes non-null values
                // for them.
                return Laboratory(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Laboratory?> {
                return arrayOfNulls(size)
            }
        }
        /**
         * Rows are matched by id, and contents by data-class equality over every constructor
         * property, so any field change rebinds the row.
         */
        val diffUtil = object : DiffUtil.ItemCallback<Laboratory>() {
            override fun areItemsTheSame(oldItem: Laboratory, newItem: Laboratory): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Laboratory, newItem: Laboratory
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

}
