/*
 * Models one comment on an article, with its author, tags and hashtags, for kotlinx.serialization.
 */
package com.ixrevio.doctorsapp.entities.commentarticle

import com.ixrevio.doctorsapp.entities.articlecomments.CommentHashTag
import com.ixrevio.doctorsapp.entities.articlecomments.Tags
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults on every property let keys absent from the JSON decode to empty strings, empty lists or
 * a default author.
 */
@Serializable
data class CommentArticleData(
    @SerialName("article_id") var articleId: String = "",
    var author: CommentArticleAuthor = CommentArticleAuthor(),
    var comment: String = "",
    var id: String = "",
    @SerialName("user_id") var userId: String = "",
    var tags: ArrayList<Tags> = arrayListOf(),
    @SerialName("hashtags") var hashTags: ArrayList<CommentHashTag> = arrayListOf()
)
