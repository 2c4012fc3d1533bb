/*
 * Wraps one CommentArticleData with a message and a numeric status; missing keys fall back to
 * defaults.
 */
package com.ixrevio.doctorsapp.entities.commentarticle

import kotlinx.serialization.Serializable

@Serializable
data class CommentArticleResponse(
    var data: CommentArticleData = CommentArticleData(),
    var message: String = "",
    var status: Int = 0
)
