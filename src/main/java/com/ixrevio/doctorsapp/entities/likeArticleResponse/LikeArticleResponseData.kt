/*
 * Defines the like payload as an integer "is_like" value plus a list of reaction strings.
 */
package com.ixrevio.doctorsapp.entities.likeArticleResponse

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When keys are missing, decoding falls back to 0 and an empty list.
 */
@Serializable
data class LikeArticleResponseData(
    @SerialName("is_like")
    var isLike: Int = 0,
    var reactions: ArrayList<String> = arrayListOf()
)
