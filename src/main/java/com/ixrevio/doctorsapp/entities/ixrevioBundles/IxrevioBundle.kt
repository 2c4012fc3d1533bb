/*
 * Models one subscribed bundle record that kotlinx.serialization decodes, mapping snake_case keys
 * to properties. It also supplies a DiffUtil callback so list adapters can diff lists of these
 * records.
 */
package com.ixrevio.doctorsapp.entities.ixrevioBundles

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IxrevioBundle(
    var amount: String = "",
    @SerialName("bundle_id")
    var bundleId: Int = 0,
    @SerialName("bundle_name")
    var bundleName: String = "",
    var feedbacks: String = "",
    var patient: Patient = Patient(),
    var status: String = "",
    @SerialName("suscribed_at")
    var suscribedAt: String = "",
    @SerialName("transaction_id")
    var transactionId: String = ""
) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<IxrevioBundle>() {
            override fun areItemsTheSame(
                oldItem: IxrevioBundle,
                newItem: IxrevioBundle
            ): Boolean {
                // Identity rests on bundleId alone, so two records sharing an id count as the same
                // row even if other fields differ.
                return oldItem.bundleId == newItem.bundleId
            }

            override fun areContentsTheSame(
                oldItem: IxrevioBundle,
                newItem: IxrevioBundle
            ): Boolean {
                // Data-class equality compares all constructor properties, so a change in any of
                // them triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
