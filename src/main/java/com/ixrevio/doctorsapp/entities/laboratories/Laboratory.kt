/*
 * Defines a serializable laboratory plus a DiffUtil callback for diffing lists of laboratories.
 */
package com.ixrevio.doctorsapp.entities.laboratories

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.Serializable

@Serializable
data class Laboratory(
    var initials: String = "",
    var name: String = "",
    var slug: String = ""
) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<Laboratory>() {
            override fun areItemsTheSame(oldItem: Laboratory, newItem: Laboratory): Boolean {
                // Slug alone is identity, so the same slug with a new name counts as one item
                // whose contents changed under the data-class equality below.
                return oldItem.slug == newItem.slug
            }

            override fun areContentsTheSame(oldItem: Laboratory, newItem: Laboratory): Boolean {
                return oldItem == newItem
            }
        }
    }
}
