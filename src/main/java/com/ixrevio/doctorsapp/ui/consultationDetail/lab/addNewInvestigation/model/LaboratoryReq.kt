/*
 * Serializable laboratory reference with an optional id and name, both null by default.
 */
package com.ixrevio.doctorsapp.ui.consultationDetail.lab.addNewInvestigation.model

import kotlinx.serialization.Serializable

@Serializable
data class LaboratoryReq(
    var id: String? = null,
    var name : String? = null
)
