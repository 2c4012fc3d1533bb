package com.ixrevio.doctorsapp.entities.seldaRio.submit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** One laboratory of a submitted lab draft's `patientlab`. */
@Parcelize
@Serializable
data class SeldaRioLaboratory(
    var id: Int = 0,
    var name: String = "",
    var slug: String = ""
) : Parcelable
