/*
 * Decodes one page of wallet transactions, read from the JSON key data, with its page counters.
 */
package com.ixrevio.doctorsapp.entities.wallet.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys default to zero or an empty list.
 */
@Serializable
data class Paging(
    @SerialName("current_page")
    var currentPage: Int = 0,

    @SerialName("data")
    var walletTransactions: ArrayList<WalletTransactionItem> = arrayListOf(),

    @SerialName("per_page")
    var perPage: Int = 0,

    @SerialName("total")
    var total: Int = 0,

    @SerialName("total_page")
    var totalPage: Int = 0
)
