/*
 * Holds one investigation record that kotlinx.serialization reads from JSON and that Parcelize
 * lets Android pass between components.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Absent JSON keys take the defaults: id 0, name null, additionalDetails empty; the key
 * "additional_details" fills additionalDetails.
 */
@Serializable
@Parcelize
data class GetInvestigationDataModel(
    var id: Int = 0,
    var name: String? = null,
    @SerialName("additional_details")
    var additionalDetails: String = "",
) : Parcelable
