/*
 * Holds one consultation record decoded from JSON and gives a RecyclerView list adapter a DiffUtil
 * callback for matching and comparing records between list updates.
 */
package com.ixrevio.doctorsapp.entities.allConsultationResponse

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each key as optional and uses the
 * default when it is missing.
 */
@Serializable
data class OpenConsultation(

    @SerialName("consultation_id")
    var consultationId: String="",
    @SerialName("consultation_start")
    var consultationStart: String? = "",
    @SerialName("consultation_closing_date")
    var consultationEnd: String? = "",
    @SerialName("consultation_status")
    var consultationStatus: String = "",

    var id: Int = 0,

    @SerialName("patient_data")
    var patientData: PatientData = PatientData(),

    @SerialName("patient_id")
    var patientId: Int = 0,

    @SerialName("session_id")
    var sessionId: String = "",

    @SerialName("doctor_name")
    var doctorName: String = "",

    var duration: String = ""
){
    companion object{
        /**
         * A list adapter calls areContentsTheSame only for pairs that areItemsTheSame reports as
         * the same item.
         */
        val diffUtil = object : DiffUtil.ItemCallback<OpenConsultation>(){
            override fun areItemsTheSame(
                oldItem: OpenConsultation,
                newItem: OpenConsultation
            ): Boolean {
                // Identity rests on id alone, so two records both left at the default 0 count as
                // the same item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: OpenConsultation,
                newItem: OpenConsultation
            ): Boolean {
                // Data class equality compares every constructor property, so any change, such as
                // a new status, triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
