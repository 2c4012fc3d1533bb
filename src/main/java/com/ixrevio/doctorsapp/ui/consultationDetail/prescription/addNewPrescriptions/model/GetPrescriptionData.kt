/*
 * Serializable holder for two lists, forms and dosages; absent keys decode to empty lists.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.Serializable

@Serializable
data class GetPrescriptionData(
    var form: ArrayList<GetPrescriptionForm> = arrayListOf(),
    var dosage: ArrayList<GetPrescriptionDosage> = arrayListOf()
)
