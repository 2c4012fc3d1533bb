/*
 * Holds the reply to submitting an investigation: optional laboratory data, a message and a status
 * code.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model

import android.os.Parcelable
import com.ixrevio.doctorsapp.entities.consultationDetails.Laboratory
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Defaults let decoding succeed when fields are missing: null data, empty message, status zero.
 */
@Serializable
@Parcelize
data class SubmitInvestigationResponse(
    var data: Laboratory? = null,
    var message: String = "",
    var status: Int = 0
):Parcelable
