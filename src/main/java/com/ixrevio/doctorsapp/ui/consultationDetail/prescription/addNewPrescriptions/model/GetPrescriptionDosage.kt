/*
 * Serializable id and name for one dosage entry; absent keys take their defaults, explicit nulls
 * stay null.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.Serializable

@Serializable
data class GetPrescriptionDosage(
    var id: String? = "",
    var name: String? = "",
)
