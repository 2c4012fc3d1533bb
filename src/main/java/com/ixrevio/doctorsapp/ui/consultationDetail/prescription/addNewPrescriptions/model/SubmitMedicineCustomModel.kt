package com.ixrevio.doctorsapp.ui.consultationDetail.prescription.addNewPrescriptions.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One medicine of a prescription being written: passed back from AddNewMedicineActivity as the
 * "medicineData" extra, held in AppConfig.medicineList and sent in SubmitPrescriptionReqModel.drug.
 * Dosage and form are the chosen ids; formName is the text shown.
 */
@Serializable
data class SubmitMedicineCustomModel(
    @SerialName("drug")
    var drug: String = "",
    @SerialName("dosage")
    var dosage: String = "",
    @SerialName("form")
    var form: String = "",
    @SerialName("form_name")
    var formName: String = "",
    @SerialName("quantity")
    var quantity: String = "",
    @SerialName("duration")
    var duration: String = "",
    @SerialName("additional_details")
    var additionalDetails: String = ""
) : java.io.Serializable
