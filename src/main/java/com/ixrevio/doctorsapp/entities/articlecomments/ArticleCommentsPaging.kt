/*
 * Serializable page of article comments; SerialName maps the snake_case JSON keys to camelCase
 * properties, and absent fields get defaults.
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArticleCommentsPaging(
    @SerialName("current_page")
    var currentPage: Int = 0,
    var data: ArrayList<ArticleComments> = ArrayList(),
    @SerialName("per_page")
    var perPage: Int = 0,
    var total: Int = 0
)
