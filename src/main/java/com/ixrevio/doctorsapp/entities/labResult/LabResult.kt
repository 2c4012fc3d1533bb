/*
 * Holds one lab result's file metadata, decoded with kotlinx.serialization; the JSON key
 * "original_name" fills originalName, and missing keys fall back to empty strings. The companion
 * DiffUtil callback lets a RecyclerView adapter match and compare items.
 */
package com.ixrevio.doctorsapp.entities.labResult

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LabResult(
    var filename: String = "",
    var name: String = "",
    var notes: String = "",
    @SerialName(value = "original_name")
    var originalName: String = "",
    var size: String = "",
    var type: String = ""
) {
    companion object {
        val diffUtil = object: DiffUtil.ItemCallback<LabResult>() {
            override fun areItemsTheSame(
                oldItem: LabResult,
                newItem: LabResult
            ): Boolean {
                // Entries sharing originalName and name count as one row, so a change in another
                // field only rebinds that row through data-class equality.
                return (oldItem.originalName == newItem.originalName)
                    && (oldItem.name == newItem.name)
            }

            override fun areContentsTheSame(
                oldItem: LabResult,
                newItem: LabResult
            ): Boolean = kotlin.run {
                return oldItem == newItem
            }
        }
    }
}
