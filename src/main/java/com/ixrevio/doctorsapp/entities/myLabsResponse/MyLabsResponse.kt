/*
 * Wraps the lab-page payload with a message and status, and the defaults let any key be absent
 * during decoding.
 */
package com.ixrevio.doctorsapp.entities.myLabsResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MyLabsResponse(

	@SerialName("data")
	var myLabsPageData: MyLabsPageData = MyLabsPageData(),

	var message: String = "",

	var status: Int = 0
)
