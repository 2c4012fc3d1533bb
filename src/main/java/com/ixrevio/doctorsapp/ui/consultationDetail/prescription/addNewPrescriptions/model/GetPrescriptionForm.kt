/*
 * Serializable id and name for one form entry; absent keys take their defaults, explicit nulls
 * stay null.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.Serializable

@Serializable
data class GetPrescriptionForm(
    var id: String? = "",
    var name: String? = ""
)
