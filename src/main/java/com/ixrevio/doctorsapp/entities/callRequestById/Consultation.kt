/*
 * Holds one consultation record read or written with kotlinx.serialization, where each @SerialName
 * maps a snake_case JSON key to a camelCase property. Dates, timestamps and several identifiers
 * stay as raw strings. Fields named like flags, such as is_completed, are typed Int, so callers
 * compare numbers rather than booleans.
 */
package com.ixrevio.doctorsapp.entities.callRequestById

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing a key still decodes to 0 for numbers or an empty
 * string for text. All properties are var, so a decoded instance can be changed in place, and the
 * data class supplies equals, hashCode and copy.
 */
@Serializable
data class Consultation(
    @SerialName("call_type")
    var callType: Int = 0,
    @SerialName("category_id")
    var categoryId: Int = 0,
    @SerialName("consultation_complete")
    var consultationComplete: String = "",
    @SerialName("consultation_id")
    var consultationId: String = "",
    @SerialName("consultation_start_date")
    var consultationStartDate: String = "",
    @SerialName("consultation_status")
    var consultationStatus: Int = 0,
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("deleted_at")
    var deletedAt: String = "",
    @SerialName("doctor_id")
    var doctorId: Int = 0,
    @SerialName("end_datetime")
    var endDatetime: String = "",
    @SerialName("id")
    var id: Int = 0,
    @SerialName("is_completed")
    var isCompleted: Int = 0,
    @SerialName("is_consultation_visible")
    var isConsultationVisible: Int = 0,
    @SerialName("is_insuranced")
    var isInsuranced: Int = 0,
    @SerialName("orange_discount_offer")
    var orangeDiscountOffer: Int = 0,
    @SerialName("orange_discount_percent")
    var orangeDiscountPercent: String = "",
    @SerialName("orange_free_payment_offer")
    var orangeFreePaymentOffer: Int = 0,
    @SerialName("patient_draft_id")
    var patientDraftId: String = "",
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("session_id")
    var sessionId: String = "",
    @SerialName("session_status")
    var sessionStatus: Int = 0,
    @SerialName("source_type")
    var sourceType: Int = 0,
    @SerialName("speciality_id")
    var specialityId: Int = 0,
    @SerialName("start_datetime")
    var startDatetime: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    @SerialName("user_id")
    var userId: Int = 0
)
