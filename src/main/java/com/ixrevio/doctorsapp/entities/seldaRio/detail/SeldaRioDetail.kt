/*
 * Holds a detail record decoded from JSON, with snake_case keys mapped to camelCase properties and
 * defaults for absent fields. It also derives a display string for the creation date by parsing
 * createdAt and reformatting it as day, month abbreviation and year.
 */
package com.ixrevio.doctorsapp.entities.seldaRio.detail

import app.common.formatDateLocal
import app.common.ordinalSuffix
import app.common.parseDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
data class SeldaRioDetail(
    var attachment: String? = "",
    @SerialName("created_at")
    var createdAt: String = "",
    var description: String? = "",
    @SerialName("encode_id")
    var encodeId: String = "",
    var id: Int = 0,
    var image: String? = "",
    var patient: Patient = Patient(),
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("patient_lab")
    var patientLab: PatientLab = PatientLab(),
    @SerialName("pdf_image")
    var pdfImage: String? = "",
    @SerialName("profile_image")
    var profileImage: String = "",
    @SerialName("reject_reason")
    var rejectReason: String = "",
    var status: Int = 0,
    @SerialName("unique_id")
    var uniqueId: String = "",
    @SerialName("updated_at")
    var updatedAt: String = ""
) {
    /**
     * Computed once on first read, so later changes to createdAt do not update it.
     */
    val createdDate: String by lazy { formattedCreateDate() }

    // English locales get the day's ordinal suffix quoted into the pattern
    private fun formattedCreateDate(): String {
        // Skips parsing when there is no creation time and shows nothing.
        if(createdAt.isEmpty()){
            return ""
        }
      val data =  createdAt.parseDate();
        // Day of month alone, such as "3", which is passed to ordinalSuffix.
        val dateInSuffix = data.formatDateLocal("d")
        // The quotes keep the suffix letters literal so the date pattern does not treat them as
        // pattern symbols.
        val line1 = if(Locale.getDefault().language == "en") "'${ordinalSuffix(dateInSuffix)}'" else ""
        val line2 = "MMM yyyy"
        // Other locales get the plain pattern "d MMM yyyy".
        val dateFormat = "d$line1 $line2"
        return data.formatDateLocal(dateFormat)
    }
}
