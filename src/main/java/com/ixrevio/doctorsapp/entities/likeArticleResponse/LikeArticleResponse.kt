/*
 * Defines the kotlinx-serialization model of the like-article reply, which nests its payload under
 * the JSON key "data".
 */
package com.ixrevio.doctorsapp.entities.likeArticleResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds even when a key is absent.
 */
@Serializable
data class LikeArticleResponse(
    @SerialName("data")
    var likeArticleResponseData: LikeArticleResponseData = LikeArticleResponseData(),
    var message: String = "",
    var status: Int = 0
)
