/*
 * Serializable envelope holding status, message and a comments page, with defaults for absent
 * fields.
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import kotlinx.serialization.Serializable

@Serializable
data class ArticleCommentsResponse(
    var data: ArticleCommentsPaging = ArticleCommentsPaging(),
    var message: String = "",
    var status: Int = 0
) {

    /**
     * Same instance as data.
     */
    val paging: ArticleCommentsPaging
        get() = data
}
