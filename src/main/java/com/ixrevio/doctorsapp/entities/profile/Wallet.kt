/*
 * Wallet figures that can be decoded from JSON and passed between Android components as a
 * Parcelable.
 */
package com.ixrevio.doctorsapp.entities.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Wallet(
    var amount: Double = 0.0,
    var balance: Double = 0.0,
    var type: String = "",
    var currency: String = ""
) : Parcelable {
    /**
     * Uses plain Double.toString, so 5.0 gives "5.0" and 1e7 gives "1.0E7".
     */
    fun amountString() = amount.toString()
    fun balanceString() = balance.toString()
}
