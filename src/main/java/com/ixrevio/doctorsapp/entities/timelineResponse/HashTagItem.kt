/*
 * Describes one hashtag record from a timeline JSON response, which kotlinx.serialization can
 * decode and which Android components can pass between them as a Parcelable.
 */
package com.ixrevio.doctorsapp.entities.timelineResponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys take these defaults, while an explicit JSON null decodes to null because every
 * property is nullable.
 */
@Serializable
@Parcelize
data class HashTagItem(
	@SerialName("article_id")
	var articleId: Int? = 0,

	@SerialName("comment_id")
	var commentId: Int? = 0,

	@SerialName("created_at")
	var createdAt: String? = "",

	@SerialName("deleted_at")
	var deletedAt: String? = "",

	@SerialName("hashtag")
	var hashtag: String? = "",

	@SerialName("id")
	var id: Int? = 0,

	@SerialName("updated_at")
	var updatedAt: String? = ""
):Parcelable
