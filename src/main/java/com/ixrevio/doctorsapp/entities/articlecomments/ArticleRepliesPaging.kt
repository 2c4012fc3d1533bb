/*
 * Holds one page of article replies decoded from JSON, mapping snake_case keys onto paging fields.
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing JSON keys decode to zero or an empty list.
 */
@Serializable
data class ArticleRepliesPaging(

	@SerialName("current_page") var currentPage: Int = 0,
	var data: ArrayList<ArticleReply> = arrayListOf(),
	@SerialName("per_page")
	var perPage: Int = 0,
	var total: Int = 0

)
