/*
 * Holds one page of home search results decoded from JSON by kotlinx.serialization, mapping
 * snake_case keys onto these fields.
 */
package com.ixrevio.doctorsapp.entities.homeSearchResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to zero, an empty string or an empty list;
 * only nextPageUrl can be null.
 */
@Serializable
data class HomeSearchResponseData(

	@SerialName("current_page")
	val currentPage: Int = 0,

	val data: ArrayList<HomeSearchItem> =  arrayListOf(),

	@SerialName("first_page_url")
	val firstPageUrl: String = "",

	val from: Int = 0,

	@SerialName("last_page")
	val lastPage: Int = 0,

	@SerialName("last_page_url")
	val lastPageUrl: String = "",

	@SerialName("next_page_url")
	val nextPageUrl: String? = null,

	val path: String = "",

	@SerialName("per_page")
	val perPage: Int = 0,

	val to: Int = 0,

	val total: Int = 0
)
