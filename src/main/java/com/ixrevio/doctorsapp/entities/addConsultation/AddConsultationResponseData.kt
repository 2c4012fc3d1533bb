/*
 * Describes one consultation record as decoded with kotlinx.serialization. Each JSON key, mostly
 * snake_case, is mapped to a Kotlin property through @SerialName.
 */
package com.ixrevio.doctorsapp.entities.addConsultation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload that omits a key still decodes: numeric fields fall
 * back to 0 and text fields to an empty string. Note that consultationComplete and
 * wasRecentlyCreated are typed String while isCompleted is an Int, so comparisons must match each
 * type. All properties are var and can be changed after decoding.
 */
@Serializable
data class AddConsultationResponseData(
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
    var doctorId: String = "",
    @SerialName("end_datetime")
    var endDatetime: String = "",
    @SerialName("id")
    var id: Int = 0,
    @SerialName("is_completed")
    var isCompleted: Int = 0,
    @SerialName("patient_id")
    var patientId: Int = 0,
    @SerialName("session_id")
    var sessionId: String = "",
    @SerialName("session_status")
    var sessionStatus: Int = 0,
    @SerialName("source_type")
    var sourceType: String = "",
    @SerialName("speciality_id")
    var specialityId: Int = 0,
    @SerialName("start_datetime")
    var startDatetime: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    @SerialName("user_id")
    var userId: Int = 0,
    @SerialName("wasRecentlyCreated")
    var wasRecentlyCreated: String = ""
)
