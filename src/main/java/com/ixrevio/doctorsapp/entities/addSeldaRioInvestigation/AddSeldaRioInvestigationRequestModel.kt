/*
 * Request body that links a list of labs to a patient draft id, with an optional laboratory.
 */
package com.ixrevio.doctorsapp.entities.addSeldaRioInvestigation

import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.Lab
import com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model.LaboratoryReq

/**
 * Serialized keys are "lab" and "patient_draft_id"; laboratory keeps its property name and
 * defaults to null.
 */
@kotlinx.serialization.Serializable
data class AddSeldaRioInvestigationRequestModel(
    @kotlinx.serialization.SerialName("lab")
    var labs: List<Lab>,
    @kotlinx.serialization.SerialName("patient_draft_id")
    var id: String,
    var laboratory: LaboratoryReq? = null
)
