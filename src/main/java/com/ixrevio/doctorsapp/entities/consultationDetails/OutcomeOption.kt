/*
 * Holds one outcome choice, a key/value pair from JSON plus a local checked flag, and the DiffUtil
 * callback that compares lists of them.
 */
package com.ixrevio.doctorsapp.entities.consultationDetails

import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class OutcomeOption(
    @SerialName("key")
    var key: String = "",
    @SerialName("value")
    var value: String = "",
    var checked: Boolean = false
) : Parcelable {

    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<OutcomeOption>() {
            // Identity is the key alone, so a row whose value changes keeps its position.
            override fun areItemsTheSame(oldItem: OutcomeOption, newItem: OutcomeOption): Boolean {
                return oldItem.key == newItem.key
            }

            // Only value is compared, so toggling checked alone reports unchanged contents.
            override fun areContentsTheSame(oldItem: OutcomeOption, newItem: OutcomeOption): Boolean {
                return oldItem.value == newItem.value
            }
        }
    }
}
