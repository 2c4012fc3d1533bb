package com.ixrevio.doctorsapp.entities.support

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so kotlinx.serialization can decode JSON objects
 * that leave keys out; snake_case keys map through SerialName, and all values, including id and
 * isActive, are read as strings.
 */
@Serializable
data class SupportData(
    @SerialName("created_at")
    var createdAt: String = "",
    @SerialName("deleted_at")
    var deletedAt: String = "",
    var description: String = "",
    @SerialName("dial_code")
    var dialCode: String = "",
    var id: String = "",
    @SerialName("is_active")
    var isActive: String = "",
    var language: String = "",
    var name: String = "",
    var slug: String = "",
    var title: String = "",
    var type: String = "",
    @SerialName("updated_at")
    var updatedAt: String = "",
    var wasRecentlyCreated: String = "",
) {
    /**
     * Joins the two fields with one space, e.g. dialCode "+91" and description "12345" give "+91
     * 12345"; if dialCode is empty the result starts with a space.
     */
    fun supportNumber() = "$dialCode $description"
}
