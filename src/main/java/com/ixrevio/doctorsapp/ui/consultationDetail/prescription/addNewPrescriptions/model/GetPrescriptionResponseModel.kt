/*
 * Server reply wrapping prescription data, a message and a numeric status, decoded by
 * kotlinx.serialization.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.Serializable

@Serializable
data class GetPrescriptionResponseModel(
    var data: GetPrescriptionData? = null,
    var message: String? = "",
    var status: Int = 0
)
