/*
 * Carries one response envelope (nested data, a message and a status code), decoded from JSON with
 * the payload under the "data" key and passable through an Android Parcel. writeToParcel writes
 * the nested data, then the message, then the status, and createFromParcel reads them back in that
 * same order, so both must change together.
 */
package com.ixrevio.doctorsapp.entities.openConsultation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenConsultationResponse(
                @SerialName("data")
    var responseData : OpenConsultationResponseData = OpenConsultationResponseData(),
    var message : String = "",
    var status : Int = 0,
):Parcelable {



    companion object CREATOR : Parcelable.Creator<OpenConsultationResponse> {
        override fun createFromParcel(parcel: Parcel): OpenConsultationResponse {
            // The nested data is written inline with no class header before it, so it is read by
            // calling its CREATOR directly rather than readParcelable.
            return OpenConsultationResponse(
                OpenConsultationResponseData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
                       )
        }

        override fun newArray(size: Int): Array<OpenConsultationResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        this.responseData.writeToParcel(out, flags)
        out.writeString(this.message)
        out.writeInt( this.status)

    }
}
