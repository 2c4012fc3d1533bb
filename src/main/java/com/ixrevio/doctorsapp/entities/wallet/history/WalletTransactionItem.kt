/*
 * Models one wallet transaction decoded from JSON, reading the "data" key into actionData, and
 * supplies a DiffUtil callback for list adapters.
 */
package com.ixrevio.doctorsapp.entities.wallet.history

import androidx.recyclerview.widget.DiffUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletTransactionItem(
    var action: String = "",
    var coins: String = "",
    @SerialName("data")
    var actionData: ActionData? = ActionData(),
    var description: String = "",
    var id: Int = 0,
    var type: String = "",
    var date: String = "",
    var title: String = "",
    var module: String? = ""
) {
    companion object{
        val diffUtil = object : DiffUtil.ItemCallback<WalletTransactionItem>(){
            override fun areItemsTheSame(oldItem: WalletTransactionItem, newItem: WalletTransactionItem): Boolean {
                // Rows match by id alone, so two entries with the same id count as the same row.
                return oldItem.id==newItem.id
            }

            override fun areContentsTheSame(oldItem: WalletTransactionItem, newItem: WalletTransactionItem): Boolean {
                // The generated data class equals compares every constructor property, so a change
                // to any field, such as coins, marks the row as changed.
                return oldItem==newItem

            }

        }
    }
}
