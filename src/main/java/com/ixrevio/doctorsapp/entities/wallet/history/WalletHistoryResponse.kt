/*
 * Decodes a wallet history reply, reading its JSON "data" key into paging; missing keys keep their
 * defaults.
 */
package com.ixrevio.doctorsapp.entities.wallet.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletHistoryResponse(
    @SerialName("data")
    var paging: Paging = Paging(),
    var message: String = "",
    var status: Int = 0
)
