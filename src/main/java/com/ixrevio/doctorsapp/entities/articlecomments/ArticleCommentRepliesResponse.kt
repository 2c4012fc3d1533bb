/*
 * Serializable envelope for a page of article replies; any missing field falls back to its
 * default.
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import kotlinx.serialization.Serializable

@Serializable
data class ArticleCommentRepliesResponse(
    var data: ArticleRepliesPaging = ArticleRepliesPaging(),
    var message: String = "",
    var status: Int = 0
) {

    /**
     * Returns the same object as data, not a copy.
     */
    val paging: ArticleRepliesPaging
        get() = data
}
