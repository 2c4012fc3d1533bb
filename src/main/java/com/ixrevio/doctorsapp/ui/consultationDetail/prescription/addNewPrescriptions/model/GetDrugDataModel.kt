/*
 * Serializable holder for a drug name, read from and written to the JSON key "name".
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetDrugDataModel(@SerialName("name") var drug: String? = null)
