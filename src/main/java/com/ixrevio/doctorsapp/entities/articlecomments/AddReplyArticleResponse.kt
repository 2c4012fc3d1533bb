/*
 * Serializable wrapper that pairs an ArticleReply with a message and an integer status; keys
 * missing from the JSON take their defaults.
 */
package com.ixrevio.doctorsapp.entities.articlecomments

import kotlinx.serialization.Serializable

@Serializable
data class AddReplyArticleResponse(
    var data: ArticleReply = ArticleReply(),
    var message: String = "",
    var status: Int = 0,
)
